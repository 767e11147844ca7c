package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

/**
 * kind 0 expects a Chip as target; any other kind expects a FontRequestHolder.
 */
public final class FontLoadCallback extends FontCallbackBase {
    public final int kind;
    public final Object target;

    private void noOp(int size) {
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                // For kind 0 a failed load is ignored and the chip keeps its current typeface.
                break;
            default:
                FontRequestHolder holder = (FontRequestHolder) this.target;
                holder.loaded = true;
                // The callback reference may be empty; in that case the holder is still marked
                // loaded but nothing is applied.
                FontApplyCallback callback = (FontApplyCallback) holder.callbackRef.get();
                if (callback != null) {
                    callback.apply();
                }
                break;
        }
    }

    public FontLoadCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContentDrawable drawable = chip.f;
                // Setting the text again, then requesting layout and invalidating, makes the chip
                // re-measure and redraw with the new typeface.
                chip.setText(drawable.drawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // When z is true the holder is left unchanged and no callback runs.
                if (!z) {
                    FontRequestHolder holder = (FontRequestHolder) this.target;
                    holder.loaded = true;
                    FontApplyCallback callback = (FontApplyCallback) holder.callbackRef.get();
                    if (callback != null) {
                        callback.apply();
                    }
                }
                break;
        }
    }
}
