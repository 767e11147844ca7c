package unnamed;

/** Fetches a resource's data (Glide's DataFetcher). */
public interface ResourceFetcher {
    Class getDataClass();

    void cancel();

    void cleanup();

    int getDataSource();

    void loadData(LoadPriority priority, DataFetchCallback callback);
}
