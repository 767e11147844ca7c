package unnamed;

/**
 * Runs a relation fetch over a key map in batches of 999 keys (SQLite's bound-parameter limit) and
 * copies each batch's values back into the map.
 */
public final class RelationFetcher {
    private RelationFetcher() {
    }

    public static void fetchInBatches(LongMap map, BatchFetch fetch) {
        LongMap batch = new LongMap();
        int size = map.size();
        for (int i = 0; i < size; i++) {
            batch.put(map.keyAt(i), null);
            if (batch.size() == 999 || i == size - 1) {
                fetch.run(batch);
                for (int j = 0; j < batch.size(); j++) {
                    map.put(batch.keyAt(j), batch.valueAt(j));
                }
                batch.clear();
            }
        }
    }
}
