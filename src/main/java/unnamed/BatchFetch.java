package unnamed;

/** One batch of a ProductDao relation fetch (kinds 1 and 3: its loadProducts). */
public final class BatchFetch {
    public final int kind;
    public final ProductDao dao;

    public BatchFetch(int kind, ProductDao dao) {
        this.kind = kind;
        this.dao = dao;
    }

    public void run(LongMap batch) {
        this.dao.loadProducts(batch);
    }
}
