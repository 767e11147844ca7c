package unnamed;

/** A successful result: its value. */
public final class Success {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }
}
