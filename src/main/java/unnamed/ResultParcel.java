package unnamed;

/** A result code and what it refers to. */
public class ResultParcel {
    public int code;
    public ParcelRef ref;
}
