package unnamed;

/** A plain shape edge (Material's EdgeTreatment); kind 0 is the only one made. */
public class EdgeTreatment extends com.google.android.material.shape.EdgeTreatment {
    public final int kind;

    public EdgeTreatment(int kind) {
        this.kind = kind;
    }
}
