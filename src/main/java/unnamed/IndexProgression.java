/*
 * The integers from first to last by step, as an Iterable; each iterator call builds a fresh
 * IndexProgressionIterator, so separate walks don't share position.
 */
package unnamed;

import java.util.Iterator;

/** The integers first..last by step, iterated by an IndexProgressionIterator. */
public abstract class IndexProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexProgressionIterator(first, last, step);
    }
}
