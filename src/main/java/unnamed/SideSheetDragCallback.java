package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Mode 0 handles a sheet anchored to the left edge; any other mode handles the right edge.
public final class SideSheetDragCallback extends CoroutineUtils {
    /**
     * Selects which edge's arithmetic every method uses; fixed at construction.
     */
    public final int mode;
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
        super();
        this.mode = i;
        this.sheet = sideSheetBehavior;
    }

    @Override
    public final int getMaxDragPosition() {
        switch (this.mode) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sheet;
                // Clamped at zero so the expanded position never goes negative.
                return Math.max(0, 0 + sideSheetBehavior.parentInnerEdge + sideSheetBehavior.innerMargin);
            default:
                SideSheetBehavior sideSheetBehavior2 = this.sheet;
                // Example: parentWidth 1080, childWidth 400, innerMargin 16 gives 664. The result
                // is clamped at zero when the sheet plus margin is wider than the parent.
                return Math.max(0, sideSheetBehavior2.parentWidth - sideSheetBehavior2.childWidth - sideSheetBehavior2.innerMargin);
        }
    }

    @Override
    public final int getMinDragPosition() {
        switch (this.mode) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.sheet;
                // Fully hidden past the margin. Example: childWidth 400, innerMargin 16 gives
                // -416.
                return (-sideSheetBehavior.childWidth) - sideSheetBehavior.innerMargin;
            default:
                // Hidden means the sheet's left edge sits at the parent's right edge.
                return this.sheet.parentWidth;
        }
    }

    @Override
    public final int getParentEdge() {
        switch (this.mode) {
            case 0:
                return this.sheet.innerMargin;
            default:
                return this.sheet.parentWidth;
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (this.mode) {
            case 0:
                return -this.sheet.childWidth;
            default:
                return getMaxDragPosition();
        }
    }

    @Override
    public final int getSettleEdge(View child) {
        switch (this.mode) {
            case 0:
                return child.getRight() + this.sheet.innerMargin;
            default:
                return child.getLeft() - this.sheet.innerMargin;
        }
    }

    @Override
    public final int getParentEdgeOffset(CoordinatorLayout coordinatorLayout) {
        switch (this.mode) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    /**
     * Returns 1 for the left edge and 0 for the right edge.
     */
    @Override
    public final int getDragDirection() {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isFlingTowardEnd(float velocity) {
        switch (this.mode) {
            case 0:
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean shouldSettleExpanded(View child) {
        switch (this.mode) {
            case 0:
                return child.getRight() < (getMaxDragPosition() - getMinDragPosition()) / 2;
            default:
                // Compares against the midpoint between the expanded left edge and the parent's
                // right edge. Example: max 664 and parentWidth 1080 give 872.
                return child.getLeft() > (getMaxDragPosition() + this.sheet.parentWidth) / 2;
        }
    }

    /**
     * A fling counts only if it is mostly horizontal and its horizontal speed exceeds 500. Both
     * edges share the same rule.
     */
    @Override
    public final boolean isFastFling(float velocityX, float velocityY) {
        switch (this.mode) {
            case 0:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // getClass() throws if sheet is null, so this acts as a null check.
                    sheet.getClass();
                    if (Math.abs(velocityX) > 500.0f) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    sheet.getClass();
                    if (Math.abs(velocityX) > 500.0f) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean shouldDismiss(View view, float f) {
        switch (this.mode) {
            case 0:
                float left = view.getLeft();
                SideSheetBehavior sheet = this.sheet;
                return Math.abs(f * sheet.hideFriction + left) > 0.5f;
            default:
                float right = view.getRight();
                SideSheetBehavior sheet2 = this.sheet;
                return Math.abs(f * sheet2.hideFriction + right) > 0.5f;
        }
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams viewGroup) {
        switch (this.mode) {
            case 0:
                return viewGroup.leftMargin;
            default:
                return viewGroup.rightMargin;
        }
    }

    @Override
    public final float getDragFraction(int i) {
        switch (this.mode) {
            case 0:
                float minPosition = getMinDragPosition();
                return (i - minPosition) / (getMaxDragPosition() - minPosition);
            default:
                float f = this.sheet.parentWidth;
                // Example: parentWidth 1080 and max 664 put i = 872 at 0.5.
                return (f - i) / (f - getMaxDragPosition());
        }
    }

    @Override
    public final void setStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        switch (this.mode) {
            case 0:
                marginLayoutParams.leftMargin = i;
                return;
            default:
                marginLayoutParams.rightMargin = i;
                return;
        }
    }

    @Override
    public final void updateMarginForDrag(ViewGroup.MarginLayoutParams params, int i, int test) {
        switch (this.mode) {
            case 0:
                if (i <= this.sheet.parentWidth) {
                    params.leftMargin = test;
                    return;
                }
                return;
            default:
                int i2 = this.sheet.parentWidth;
                if (i <= i2) {
                    params.rightMargin = i2 - i;
                    return;
                }
                return;
        }
    }

    @Override
    public final int getOuterMargin(ViewGroup.MarginLayoutParams viewGroup) {
        switch (this.mode) {
            case 0:
                return viewGroup.leftMargin;
            default:
                return viewGroup.rightMargin;
        }
    }
}
