package unnamed;

import java.util.Comparator;
import unnamed.ShiftEvent;

/** kind 2: sale events of the IPV timeline by date, oldest first (the order their numbers follow). */
public final class ShiftEventTimeComparator implements Comparator<Object> {
    public final int kind;

    public ShiftEventTimeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((ShiftEvent) first).getTimestamp().compareTo(((ShiftEvent) second).getTimestamp());
    }
}
