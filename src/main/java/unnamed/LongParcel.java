package unnamed;

/** A saved point in time (millis). */
public class LongParcel {
    public final long value;

    public LongParcel(long value) {
        this.value = value;
    }
}
