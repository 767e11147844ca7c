package unnamed;

import android.media.MediaExtractor;

import java.io.IOException;

/** Gives a media extractor its data source. */
public interface ExtractorSource {
    void setExtractorDataSource(MediaExtractor extractor, Object source) throws IOException;
}
