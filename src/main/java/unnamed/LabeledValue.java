package unnamed;

/** A label and the value it stands for (dropdown entries). type is the same object as value. */
public final class LabeledValue {
    public final Object label;
    public final Object value;
    public final Object type;

    public LabeledValue(Object label, Object value) {
        this.label = label;
        this.value = value;
        this.type = value;
    }
}
