package unnamed;

import android.media.MediaMetadataRetriever;

/** Gives a metadata retriever its data source. */
public interface RetrieverSource {
    void setDataSourceFromDescriptor(MediaMetadataRetriever retriever, Object source);
}
