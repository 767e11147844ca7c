package unnamed;

import java.util.Iterator;

/** An iterator of ints that gives them unboxed through nextIndex. */
public abstract class IndexIterator implements Iterator<Integer> {
    public abstract int nextIndex();

    @Override
    public final Integer next() {
        return nextIndex();
    }
}
