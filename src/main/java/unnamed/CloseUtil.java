package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** kotlin.io closeFinally under the name the template export calls. */
public final class CloseUtil {
    public static void closeFinally(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }
}
