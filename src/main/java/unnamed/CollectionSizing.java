package unnamed;

public final class CollectionSizing {
    private CollectionSizing() {
    }

    /** Initial capacity of a hash map or set meant to hold expectedSize elements. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
