package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/** kotlin.io copyTo under the name the template export calls. */
public final class StreamUtil {
    public static long copy(InputStream in, OutputStream out, int bufferSize) { return ByteStreamsKt.copyTo(in, out, bufferSize); }
}
