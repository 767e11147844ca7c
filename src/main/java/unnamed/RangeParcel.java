package unnamed;

/** A range start..end, a flag and its values. */
public class RangeParcel {
    public int start;
    public int end;
    public boolean flag;
    public int[] values;
}
