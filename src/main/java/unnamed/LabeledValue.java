package unnamed;

/** A label and the value it stands for (dropdown entries). */
public final class LabeledValue {
    public final Object label;
    public final Object value;

    public LabeledValue(Object label, Object value) {
        this.label = label;
        this.value = value;
    }
}
