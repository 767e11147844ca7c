package unnamed;

/** Short name the compiled code uses for CollectionUtils.sizeOf. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static int i0(Iterable iterable) {
        return CollectionUtils.sizeOf(iterable);
    }
}
