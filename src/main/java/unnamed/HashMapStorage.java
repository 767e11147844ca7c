package unnamed;

/** A hash map's storage an iterator walks: size, the presence of each slot, and a modification count. */
public abstract class HashMapStorage {
    public int size;
    public int[] presenceArray;
    public int modCount;

    public abstract void checkIsMutable();

    public abstract void removeEntryAt(int index);
}
