/*
 * Acts as a resource fetcher for Glide-style loading. In loadData, kind 0 reads the held File
 * through FileLoader and hands the result to the callback, and any other kind passes data through
 * unchanged. getDataClass reports the type that the callback will receive.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.Priority;

// kind 0 maps a File to a ByteBuffer; any other kind hands the object over as is.
public final class BufferOrFileFetcher implements ResourceFetcher {
    public final Object data;
    public final int kind;

    public BufferOrFileFetcher(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Class getDataClass() {
        // Kind 0 reports ByteBuffer whatever data holds. Other kinds call data.getClass(), so data
        // must be non-null for them.
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            default:
                return data.getClass();
        }
    }

    @Override
    public final void cancel() {
        // Every kind does nothing here, and the same holds for cleanup.
        switch (kind) {
            default:
                break;
        }
    }

    @Override
    public final void cleanup() {
        switch (kind) {
            default:
                break;
        }
    }

    @Override
    public final int getDataSource() {
        // Both branches return 1, so the data source code is the same for every kind.
        switch (kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetchCallback dataFetchCallback) {
        switch (kind) {
            case 0:
                // If data is not a File, the cast throws. A read failure is reported through
                // onLoadFailed instead of being thrown.
                try {
                    dataFetchCallback.onDataReady(FileLoader.fromFile((File) data));
                    return;
                } catch (IOException e) {
                    dataFetchCallback.onLoadFailed(e);
                    return;
                }
            default:
                dataFetchCallback.onDataReady(data);
                return;
        }
    }
}
