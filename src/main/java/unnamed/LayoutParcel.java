package unnamed;

import java.util.ArrayList;

/** A saved layout: two positions with their value arrays, three flags and its ranges. */
public class LayoutParcel {
    public int first;
    public int second;
    public int firstCount;
    public int[] firstValues;
    public int secondCount;
    public int[] secondValues;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public ArrayList ranges;
}
