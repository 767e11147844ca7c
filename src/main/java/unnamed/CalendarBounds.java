package unnamed;

/** Date bounds: start, end, a validator point, the month to open at and the first day of the week. */
public class CalendarBounds {
    public final MonthParcel start;
    public final MonthParcel end;
    public final LongParcel validator;
    public final MonthParcel openAt;
    public final int firstDayOfWeek;

    public CalendarBounds(MonthParcel start, MonthParcel end, LongParcel validator, MonthParcel openAt, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
