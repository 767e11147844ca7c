/*
 * Shares four fields whose meaning depends on the use. As a map iterator, cursor is the next slot,
 * lastRet the slot last returned or -1, expectedModCount the map modCount last synced, and
 * collection a HashMapStorage. As a view tag accessor, cursor is the tag key, lastRet the minimum
 * SDK level for the setTagValue path, expectedModCount the value handed to the accessibility
 * update, and collection the expected value Class. As a buffer reader, lastRet is a base offset,
 * expectedModCount a bound and collection a ByteBuffer.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * Shared base for a map iterator, a view tag accessor and a buffer table reader;
 * the same fields serve each of these uses.
 */
public abstract class ViewTagIterator {
    public int cursor;
    public int lastRet;
    public int expectedModCount;
    public Object collection;

    /**
     * Creates the shared ProfileInstallerHelper default with 28 if none exists yet; the int
     * constructor skips this.
     */
    public ViewTagIterator() {
        final int n = 28;
        if (ProfileInstallerHelper.defaultInstance == null) {
            ProfileInstallerHelper.defaultInstance = new ProfileInstallerHelper(n);
        }
    }

    public ViewTagIterator(int flag) {}

    /**
     * Reads a short at buffer offset lastRet + offset. For any offset at or above expectedModCount it
     * returns 0 without touching the buffer.
     */
    public int readShort(final int offset) {
        if (offset < expectedModCount) return ((ByteBuffer) collection).getShort(lastRet + offset);
        int min = 0;
        return min;
    }

    public void checkForComodification() {
        if (((HashMapStorage) collection).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public abstract Object getTagValue(final View view);

    public abstract void setTagValue(final View view, final Object value);

    // Skips entries that are not present in the map
    public void advanceToValid() {
        while (true) {
            final int cursor = this.cursor;
            final HashMapStorage map = (HashMapStorage) collection;
            if (cursor >= map.size || map.presenceArray[cursor] >= 0) {
                return;
            }
            this.cursor = cursor + 1;
        }
    }

    /**
     * At SDK lastRet or above, the subclass's setTagValue does all the work. Otherwise the value
     * is stored as a view tag under key cursor, but only when needsUpdate reports a change; the
     * accessibility delegate is then ensured and the update is sent.
     */
    public void setAccessibilityValue(final View view, final Object value) {
        if (Build.VERSION.SDK_INT >= lastRet) {
            setTagValue(view, value);
            return;
        }
        Object current;
        if (Build.VERSION.SDK_INT >= lastRet) {
            current = getTagValue(view);
        } else {
            current = view.getTag(this.cursor);
            // A stored tag of a different type counts as no current value.
            if (!((Class) collection).isInstance(current)) {
                current = null;
            }
        }
        if (!this.needsUpdate(current, value)) {
            return;
        }
        final View.AccessibilityDelegate delegate = ViewTagStore.getDelegate(view);
        DelegateWrapper wrapper;
        if (delegate == null) {
            wrapper = null;
        } else if (delegate instanceof DelegateBridge) {
            wrapper = ((DelegateBridge) delegate).wrapped;
        } else {
            wrapper = new DelegateWrapper(delegate);
        }
        ViewTagStore.setDelegate(view, wrapper == null ? new DelegateWrapper() : wrapper);
        view.setTag(this.cursor, value);
        ViewTagStore.updateAccessibility(view, expectedModCount);
    }

    public abstract boolean needsUpdate(final Object oldValue, final Object newValue);

    public boolean hasNext() {
        return cursor < ((HashMapStorage) collection).size;
    }

    /**
     * Requires a prior next(). Resetting lastRet to -1 makes a second remove without next() throw,
     * and resyncing expectedModCount keeps this iterator's own removal from tripping
     * checkForComodification.
     */
    public void remove() {
        this.checkForComodification();
        if (this.lastRet == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        final HashMapStorage map = (HashMapStorage) this.collection;
        map.checkIsMutable();
        map.removeEntryAt(this.lastRet);
        this.lastRet = -1;
        this.expectedModCount = map.modCount;
    }
}
