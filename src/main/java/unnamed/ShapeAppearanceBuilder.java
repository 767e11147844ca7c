package unnamed;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;

/** The parts of a shape appearance being built: four corners, their sizes and four edges. */
public class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    public ShapeAppearanceBuilder() {
    }

    public ShapeAppearanceBuilder(int kind) {
    }

    /** The size a corner treatment carries itself: -1, as the treatments made from a family carry none. */
    public static float cornerTreatmentSize(CornerTreatment treatment) {
        return -1f;
    }
}
