package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/** The corner treatment of a shape family. */
public final class CornerTreatmentFactory {
    private CornerTreatmentFactory() {
    }

    /** Material's corner family: 1 is cut, anything else rounded. */
    public static CornerTreatment create(int cornerFamily) {
        return cornerFamily == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }
}
