package unnamed;

import com.landenex.kiosko.R;

/** The styleables a shape appearance is read from (Material's). */
public final class ShapeAppearanceAttrs {
    /** cornerFamily, its four corners, cornerSize and its four corners, in that order. */
    public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;
    /** shapeAppearance, shapeAppearanceOverlay. */
    public static final int[] SHAPE_APPEARANCE_OVERLAY = R.styleable.MaterialShape;

    private ShapeAppearanceAttrs() {
    }
}
