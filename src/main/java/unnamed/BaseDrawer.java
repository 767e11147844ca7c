package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class BaseDrawer {
    public IndicatorSpec settings;

    public final void draw(Canvas canvas, Rect rect, float f, boolean z, boolean z2) {
        this.settings.validate();
        // Only LinearDrawer is supported here; any other subclass fails this cast.
        LinearDrawer drawer = (LinearDrawer) this;
        drawer.trackLength = rect.width();
        IndicatorSpec spec = drawer.settings;
        float i = spec.thickness;
        float fWidth = (rect.width() / 2.0f) + rect.left;
        float fHeight = rect.height() / 2.0f;
        float f2 = rect.top;
        // Centers horizontally. Vertically the track rests on the bottom edge: top 0, height 20,
        // thickness 4 gives y = 10 + 8 = 18, which is the bottom minus half the thickness.
        canvas.translate(fWidth, fHeight + f2 + Math.max(0.0f, (rect.height() - i) / 2.0f));
        if (spec.inverted) {
            canvas.scale(-1.0f, 1.0f);
        }
        float f3 = drawer.trackLength;
        float f4 = (-f3) / 2.0f;
        float f5 = i / 2.0f;
        // Clips to a band of track length by thickness around the new origin.
        canvas.clipRect(f4, -f5, f3 / 2.0f, f5);
        int i2 = spec.thickness;
        int i3 = spec.cornerRadius;
        // Uses integer halving, so thickness 5 with radius 2 counts as fully rounded.
        drawer.fullyRounded = i2 / 2 == i3;
        drawer.scaledThickness = i2 * f;
        // The radius is capped at half the thickness, then scaled by f like the thickness.
        drawer.scaledCornerRadius = Math.min(i2 / 2, i3) * f;
        if (z || z2) {
            // Flips vertically while showing with showBehavior 2 or hiding with hideBehavior 1.
            if ((z && spec.showBehavior == 2) || (z2 && spec.hideBehavior == 1)) {
                canvas.scale(1.0f, -1.0f);
            }
            if (z || (z2 && spec.hideBehavior != 3)) {
                // Shifts by the part not yet grown: f 0.5 and thickness 8 move down 2.
                canvas.translate(0.0f, (1.0f - f) * spec.thickness / 2.0f);
            }
        }
        // hideBehavior 3 records the fraction instead of translating.
        if (z2 && spec.hideBehavior == 3) {
            drawer.hideFraction = f;
        } else {
            drawer.hideFraction = 1.0f;
        }
    }
}
