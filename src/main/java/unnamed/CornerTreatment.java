package unnamed;

import java.io.Closeable;

/** Another name of {@link Support}: Kotlin's closeFinally. */
public final class CornerTreatment {
    private CornerTreatment() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        Support.closeFinally(closeable, cause);
    }
}
