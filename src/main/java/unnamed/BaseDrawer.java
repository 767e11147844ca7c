/*
 * Prepares the canvas for a linear track drawn in rect: it centres and aligns the origin, mirrors
 * when inverted, clips to the track band and stores scaled thickness, corner radius and hide
 * fraction on the drawer. The cast to LinearDrawer means any other subclass fails here.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class BaseDrawer {
    public IndicatorSpec settings;

    public final void draw(Canvas canvas, Rect rect, float fraction, boolean showing, boolean hiding) {
        this.settings.validate();
        LinearDrawer drawer = (LinearDrawer) this;
        drawer.trackLength = rect.width();
        IndicatorSpec spec = drawer.settings;
        float thickness = spec.thickness;
        float centerX = (rect.width() / 2.0f) + rect.left;
        float halfHeight = rect.height() / 2.0f;
        float top = rect.top;
        // Top 0, height 20 and thickness 8 give y = 10 + 6 = 16, a band from 12 to 20 flush with
        // the bottom; a rect thinner than the track adds nothing.
        canvas.translate(centerX, halfHeight + top + Math.max(0.0f, (rect.height() - thickness) / 2.0f));
        if (spec.inverted) {
            canvas.scale(-1.0f, 1.0f);
        }
        float trackLength = drawer.trackLength;
        float left = (-trackLength) / 2.0f;
        float halfThickness = thickness / 2.0f;
        // The clip is set before the show or hide transforms, so those move the drawing but not
        // the window it shows through.
        canvas.clipRect(left, -halfThickness, trackLength / 2.0f, halfThickness);
        int thicknessPx = spec.thickness;
        int cornerRadius = spec.cornerRadius;
        drawer.fullyRounded = thicknessPx / 2 == cornerRadius;
        drawer.scaledThickness = thicknessPx * fraction;
        // The radius is capped at half the thickness, then scaled by fraction like the thickness.
        drawer.scaledCornerRadius = Math.min(thicknessPx / 2, cornerRadius) * fraction;
        if (showing || hiding) {
            if ((showing && spec.showBehavior == 2) || (hiding && spec.hideBehavior == 1)) {
                canvas.scale(1.0f, -1.0f);
            }
            if (showing || (hiding && spec.hideBehavior != 3)) {
                // Shifts by the part not yet grown: fraction 0.5 and thickness 8 move down 2.
                canvas.translate(0.0f, (1.0f - fraction) * spec.thickness / 2.0f);
            }
        }
        if (hiding && spec.hideBehavior == 3) {
            drawer.hideFraction = fraction;
        } else {
            drawer.hideFraction = 1.0f;
        }
    }
}
