package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The default text charset (Kotlin's Charsets.UTF_8). */
public final class CharsetHolder {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
