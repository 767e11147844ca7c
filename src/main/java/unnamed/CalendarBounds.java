package unnamed;

/** Date bounds: start, end, a validator point, the month to open at and the first day of the week. */
public class CalendarBounds {
    public final SizeParcel start;
    public final SizeParcel end;
    public final LongParcel validator;
    public final SizeParcel openAt;
    public final int firstDayOfWeek;

    public CalendarBounds(SizeParcel start, SizeParcel end, LongParcel validator, SizeParcel openAt, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
