package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/** Another name of {@link StreamOps}: Kotlin's InputStream.copyTo. */
public final class CornerTreatmentFactory {
    private CornerTreatmentFactory() {
    }

    public static long copyTo(InputStream input, OutputStream output, int bufferSize) {
        return StreamOps.copy(input, output, bufferSize);
    }
}
