package unnamed;

import java.io.File;

/** Kotlin's File.deleteRecursively. */
public final class FileOps {
    private FileOps() {
    }

    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
