package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.io.InputStream;
import java.io.OutputStream;

/** Kotlin's InputStream.copyTo under another name; and the corner treatment of a family. */
public final class CornerTreatmentFactory {
    private CornerTreatmentFactory() {
    }

    public static long copyTo(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    /** Material's corner family: 1 is cut, anything else rounded. */
    public static CornerTreatment create(int cornerFamily) {
        return cornerFamily == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }
}
