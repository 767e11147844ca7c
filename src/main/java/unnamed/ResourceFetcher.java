package unnamed;

import com.bumptech.glide.Priority;

/** Fetches a resource's data (Glide's DataFetcher). */
public interface ResourceFetcher {
    Class getDataClass();

    void cancel();

    void cleanup();

    int getDataSource();

    void loadData(Priority priority, DataFetchCallback callback);
}
