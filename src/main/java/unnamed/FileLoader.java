/*
 * Reads a file into a ByteBuffer through Glide's ByteBufferUtil.fromFile, which memory-maps it,
 * and any failure reaches the caller as an IOException.
 */
package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** A file's bytes, mapped (Glide's ByteBufferUtil). */
public final class FileLoader {
    private FileLoader() {
    }

    public static ByteBuffer fromFile(File file) throws IOException {
        return ByteBufferUtil.fromFile(file);
    }
}
