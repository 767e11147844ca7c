package unnamed;

/** A saved count. */
public class CounterParcel {
    public int count;
}
