package unnamed;

/** A year and month (ParcelableCreator type 14). */
public class SizeParcel {
    public final int year;
    public final int month;

    public SizeParcel(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static SizeParcel create(int year, int month) {
        return new SizeParcel(year, month);
    }
}
