/*
 * Steps upward through first..last, giving each value unboxed through nextIndex; hasNext starts
 * false when first is above last.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Walks first..last by a positive step; hasNext is false once last has been given. */
public final class IndexProgressionIterator extends IndexIterator {
    public final int last;
    public final int step;
    public boolean hasNext;
    private int next;

    public IndexProgressionIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.hasNext = first <= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextIndex() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Ends when the next value would pass last or when adding step overflows (the sum wraps
        // below value); e.g. first 0, last 5, step 2 gives 0, 2, 4, then 6 > 5 ends it.
        if (value + step > last || value + step < value) {
            hasNext = false;
        } else {
            next = value + step;
        }
        return value;
    }
}
