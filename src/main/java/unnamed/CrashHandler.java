package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes the stack trace of an uncaught exception to files/crash_logs/crash_<timestamp>.txt and
 * then hands the exception on to the handler that was installed before it.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(context.getFilesDir(), "crash_logs");
            dir.mkdirs();
            File file = new File(dir, "crash_" + System.currentTimeMillis() + ".txt");
            try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
                throwable.printStackTrace(writer);
            }
        } catch (Exception ignored) {
            // The crash is still handed on below.
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
