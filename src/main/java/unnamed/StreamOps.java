package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/** Kotlin's InputStream.copyTo(out, bufferSize). */
public final class StreamOps {
    private StreamOps() {
    }

    public static long copy(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
