package unnamed;

/** Told when a fetcher has its data or failed. */
public interface DataFetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
