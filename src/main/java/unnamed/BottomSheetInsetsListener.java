package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


/**
 * The type of target depends on the constructor used, and each method casts it to its own type.
 * onApplyWindowInsets needs the BottomSheetBehavior constructor, isRtl needs the
 * BigDecimalConverter one and dispatch needs the no-argument one, or the cast throws
 * ClassCastException.
 */
public final class BottomSheetInsetsListener implements WindowInsetsListener {
    // Holds a BottomSheetBehavior, a BigDecimalConverter, a String or a Handler depending on the constructor used
    public final Object target;
    public boolean defaultRtl;

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets, InitialPadding paddings) {
        InsetsImpl impl = insets.impl;
        Insets2 innerPadding = impl.getInsets(7);
        Insets2 gestureInsets = impl.getInsets(32);

        final BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
        int topInset = innerPadding.top;
        behavior.insetTop = topInset;
        boolean rtl = ViewLayoutHelper.isLayoutRtl(v);
        int bottomPadding = v.getPaddingBottom();
        int leftPadding = v.getPaddingLeft();
        int rightPadding = v.getPaddingRight();

        // Bottom, left and right padding are rebuilt from the initial paddings plus the current
        // inset, not from the view's current padding. Applying insets again therefore replaces the
        // inset instead of adding it a second time.
        if (behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = insets.getBottomInset();
            bottomPadding = paddings.bottom + behavior.insetBottom;
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // In RTL the left side takes the end padding and the right side the start padding.
            leftPadding = (rtl ? paddings.end : paddings.start) + innerPadding.left;
        }
        if (behavior.paddingRightSystemWindowInsets) {
            rightPadding = (rtl ? paddings.start : paddings.end) + innerPadding.right;
        }
        boolean marginsUpdated = false;
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // A margin is written only when it differs, and setLayoutParams is called only if one
        // changed. This avoids a layout request on every insets pass.
        if (behavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != innerPadding.left) {
            marginLayoutParams.leftMargin = innerPadding.left;
            marginsUpdated = true;
        }
        if (behavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != innerPadding.right) {
            marginLayoutParams.rightMargin = innerPadding.right;
            marginsUpdated = true;
        }
        if (behavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != innerPadding.top) {
            marginLayoutParams.topMargin = innerPadding.top;
            marginsUpdated = true;
        }
        if (marginsUpdated) {
            v.setLayoutParams(marginLayoutParams);
        }
        // Top padding keeps its current value; only the sides chosen by the flags above change.
        v.setPadding(leftPadding, v.getPaddingTop(), rightPadding, bottomPadding);
        if (this.defaultRtl) {
            behavior.gestureInsetBottom = gestureInsets.bottom;
        }
        if (behavior.paddingBottomSystemWindowInsets || this.defaultRtl) {
            behavior.updatePeekHeight();
        }
        return insets;
    }

    public BottomSheetInsetsListener(BigDecimalConverter decimalDigitsInfo, boolean defaultRtl) {
        this.target = decimalDigitsInfo;
        this.defaultRtl = defaultRtl;
    }

    public BottomSheetInsetsListener(String target, boolean defaultRtl) {
        this.defaultRtl = defaultRtl;
        this.target = target;
    }

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean defaultRtl) {
        this.target = behavior;
        this.defaultRtl = defaultRtl;
    }

    public boolean getDefaultRtl() {
        return defaultRtl;
    }

    public boolean isRtl(CharSequence charSequence, int count) {
        // Rejects null text, a negative count, or a count past the end. For example, length 3 with
        // count = 4 gives 3 - 4 < 0 and throws.
        if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
            throw new IllegalArgumentException();
        } else if (((BigDecimalConverter) this.target) == null) {
            return getDefaultRtl();
        } else {
            int directionality = 2;
            // Scans the first count chars and stops at the first one that decides the direction; 2
            // means still undecided. Types 1, 2, 16 and 17 (R, AL, RLE, RLO) give RTL. Types 0, 14
            // and 15 (L, LRE, LRO) give LTR. Any other type keeps scanning, and if nothing
            // decides, the default is used.
            for (int index = 0; index < count && directionality == 2; index++) {
                byte charDirectionality = Character.getDirectionality(charSequence.charAt(index));
                BottomSheetInsetsListener textDirectionHeuristicCompat = TextDirections.defaultHeuristic;
                if (charDirectionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    if (charDirectionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || charDirectionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                        directionality = 0;
                        continue;
                    }
                    switch (charDirectionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            directionality = 0;
                            continue;
                        default:
                            directionality = 2;
                            continue;
                    }
                }
                directionality = 1;
            }
            return directionality == 0 ? true : directionality == 1 ? false : getDefaultRtl();
        }
    }

    public BottomSheetInsetsListener() {
        this.target = new Handler(Looper.getMainLooper(), new MessageCallback(1));
    }

    /**
     * Runs release inline unless a dispatch is already running on this instance (or forcePost is set); in
     * that case the task is posted to the main looper with what = 1. The flag stays set during
     * release, so a nested dispatch from inside release is posted, not run recursively.
     */
    public synchronized void dispatch(DeferredTask deferredTask, boolean forcePost) {
        if (this.defaultRtl || forcePost) {
            ((Handler) this.target).obtainMessage(1, deferredTask).sendToTarget();
        } else {
            this.defaultRtl = true;
            deferredTask.release();
            this.defaultRtl = false;
        }
    }
}
