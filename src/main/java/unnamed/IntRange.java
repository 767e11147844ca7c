/*
 * Closed int range whose equality and hash ignore step and treat every empty range alike.
 */
package unnamed;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, so 5..2 equals EMPTY, which is
        // 1..0.
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange range = (IntRange) obj;
        return this.first == range.first && this.last == range.last;
    }

    @Override
    public final int hashCode() {
        // Empty ranges share -1 so the hash agrees with the equality above.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
