package unnamed;

/** Two ints and a flag. */
public class PairParcel {
    public int first;
    public int second;
    public boolean flag;
}
