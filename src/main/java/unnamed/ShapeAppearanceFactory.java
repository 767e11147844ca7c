/*
 * Holds a shape's four corner treatments, corner sizes and edge treatments, and produces
 * ShapeAppearanceBuilder instances either from themes or from its own state. createFromAttributes
 * reads a base and an overlay style id from view attributes and passes them to createFromStyles.
 * That method layers the two styles and resolves each corner's family and size, with per-corner
 * values falling back to shared ones through getCornerSize. isRoundRect tests the current state
 * against given bounds, and toBuilder copies the state into a new builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearanceFactory {
    public CornerSize bottomLeftCornerSize;
    public CornerTreatment bottomLeftCorner;
    public EdgeTreatment bottomLeftEdge;
    public CornerSize bottomRightCornerSize;
    public CornerTreatment bottomRightCorner;
    public EdgeTreatment bottomRightEdge;
    public CornerSize topLeftCornerSize;
    public CornerTreatment topLeftCorner;
    public EdgeTreatment topLeftEdge;
    public CornerSize topRightCornerSize;
    public CornerTreatment topRightCorner;
    public EdgeTreatment topRightEdge;
    public static final RelativeCornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);
    /**
     * Defaults are rounded treatments of absolute size 0 and edges of the exact EdgeTreatment
     * class, so a fresh instance passes every check in isRoundRect: all four sizes resolve to 0
     * for any bounds.
     */
    public ShapeAppearanceFactory() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topLeftEdge = new EdgeTreatment(0);
        this.topRightEdge = new EdgeTreatment(0);
        this.bottomRightEdge = new EdgeTreatment(0);
        this.bottomLeftEdge = new EdgeTreatment(0);
    }

    /**
     * The overlay wraps the base theme only when its id is non-zero, so its values take precedence
     * over the base style's in the single obtainStyledAttributes lookup.
     */
    public static ShapeAppearanceBuilder createFromStyles(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, CornerSize defaultCornerSize) {
        ShapeAppearanceBuilder builder;
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, shapeAppearanceResId);
        if (shapeAppearanceOverlayResId != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, shapeAppearanceOverlayResId);
        }
        TypedArray attributes = contextThemeWrapper.obtainStyledAttributes(ShapeAppearanceAttrs.SHAPE_APPEARANCE);
        try {
            // Index 0 is the shared corner family, defaulting to 0; indices 3, 4, 2 and 1 hold the
            // top-left, top-right, bottom-right and bottom-left families and fall back to it.
            int cornerFamily = attributes.getInt(0, 0);
            int topLeftFamily = attributes.getInt(3, cornerFamily);
            int topRightFamily = attributes.getInt(4, cornerFamily);
            int bottomRightFamily = attributes.getInt(2, cornerFamily);
            int bottomLeftFamily = attributes.getInt(1, cornerFamily);
            // Sizes chain the same way: index 5 falls back to defaultCornerSize, and indices 8, 9,
            // 7 and 6 fall back to the index 5 result.
            CornerSize cornerSize = getCornerSize(attributes, 5, defaultCornerSize);
            CornerSize topLeftSize = getCornerSize(attributes, 8, cornerSize);
            CornerSize topRightSize = getCornerSize(attributes, 9, cornerSize);
            CornerSize bottomRightSize = getCornerSize(attributes, 7, cornerSize);
            CornerSize bottomLeftSize = getCornerSize(attributes, 6, cornerSize);
            builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = CornerTreatmentFactory.create(topLeftFamily);
            ShapeAppearanceBuilder.cornerTreatmentSize(builder.topLeftCorner);
            builder.topLeftCornerSize = topLeftSize;
            builder.topRightCorner = CornerTreatmentFactory.create(topRightFamily);
            ShapeAppearanceBuilder.cornerTreatmentSize(builder.topRightCorner);
            builder.topRightCornerSize = topRightSize;
            builder.bottomRightCorner = CornerTreatmentFactory.create(bottomRightFamily);
            ShapeAppearanceBuilder.cornerTreatmentSize(builder.bottomRightCorner);
            builder.bottomRightCornerSize = bottomRightSize;
            builder.bottomLeftCorner = CornerTreatmentFactory.create(bottomLeftFamily);
            ShapeAppearanceBuilder.cornerTreatmentSize(builder.bottomLeftCorner);
            builder.bottomLeftCornerSize = bottomLeftSize;
        } finally {
            // Recycling in finally releases the TypedArray even when a lookup throws.
            attributes.recycle();
        }
        return builder;
    }

    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, ShapeAppearanceAttrs.SHAPE_APPEARANCE_OVERLAY, defStyleAttr, defStyleRes);
        int resourceId = attributes.getResourceId(0, 0);
        int overlayResourceId = attributes.getResourceId(1, 0);
        // Both ids are read before recycling; a missing attribute yields 0, which skips the
        // overlay wrapper in createFromStyles.
        attributes.recycle();
        return createFromStyles(context, resourceId, overlayResourceId, absoluteCornerSize);
    }

    /**
     * A dimension becomes an absolute pixel size rounded for the display metrics (8dp at density 2
     * gives 16), a fraction becomes a relative size (50% gives 0.5), and a missing or differently
     * typed value returns the given fallback.
     */
    public static CornerSize getCornerSize(TypedArray typedArray, int index, CornerSize cornerSize) {
        TypedValue value = typedArray.peekValue(index);
        if (value == null) {
            return cornerSize;
        }
        int type = value.type;
        return type == TypedValue.TYPE_DIMENSION ? new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics())) : type == TypedValue.TYPE_FRACTION ? new RelativeCornerSize(value.getFraction(1.0f, 1.0f)) : cornerSize;
    }

    /**
     * Requires every edge to be exactly EdgeTreatment, not a subclass; all four sizes computed for
     * rectF to equal the top-left one under exact float comparison; and every corner to be a
     * RoundedCornerTreatment or subclass.
     */
    public final boolean isRoundRect(RectF rectF) {
        boolean edgesDefault = this.bottomLeftEdge.getClass().equals(EdgeTreatment.class) && this.topRightEdge.getClass().equals(EdgeTreatment.class) && this.topLeftEdge.getClass().equals(EdgeTreatment.class) && this.bottomRightEdge.getClass().equals(EdgeTreatment.class);
        float cornerSize = this.topLeftCornerSize.getCornerSize(rectF);
        boolean sizesEqual = this.topRightCornerSize.getCornerSize(rectF) == cornerSize && this.bottomLeftCornerSize.getCornerSize(rectF) == cornerSize && this.bottomRightCornerSize.getCornerSize(rectF) == cornerSize;
        boolean cornersRounded = (this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment);
        return edgesDefault && sizesEqual && cornersRounded;
    }

    /**
     * Fields are assigned by reference, so the builder shares the same treatment and size objects
     * with this instance.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topLeftEdge = this.topLeftEdge;
        builder.topRightEdge = this.topRightEdge;
        builder.bottomRightEdge = this.bottomRightEdge;
        builder.bottomLeftEdge = this.bottomLeftEdge;
        return builder;
    }

    /**
     * Leaves every corner, size and edge field null, unlike the no-argument constructor.
     */
    public ShapeAppearanceFactory(int unused) {
    }
}
