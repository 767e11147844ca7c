/*
 * Holds a year and a month as final fields, built either by the constructor or by the static
 * create.
 */
package unnamed;

/** A year and month (ParcelableCreator type 14). */
public class MonthParcel {
    public final int year;
    public final int month;

    public MonthParcel(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static MonthParcel create(int year, int month) {
        return new MonthParcel(year, month);
    }
}
