package unnamed;

import java.io.Closeable;

/** Kotlin's closeFinally: closes, adding a close failure to the cause when there is one. */
public final class Support {
    private Support() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
