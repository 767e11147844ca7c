package unnamed;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import java.io.File;

/** Kotlin string functions under the names the Java code calls. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    public static String substringAfterLast(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    /** The file name's extension, or fallback when it has none. */
    public static String extensionOr(String fileName, String fallback) {
        String extension = FilesKt.getExtension(new File(fileName));
        return extension.isEmpty() ? fallback : extension;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
