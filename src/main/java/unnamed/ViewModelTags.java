package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ViewModelTags extends androidx.lifecycle.ViewModel {
    public final HashMap tagMap;
    public final LinkedHashSet closeables;
    public volatile boolean isCleared;

    public ViewModelTags() {
        this.tagMap = new HashMap();
        this.closeables = new LinkedHashSet();
        this.isCleared = false;
    }

    public static void closeQuietly(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                // A failed close is rethrown as an unchecked exception. Objects that are not
                // Closeable are left untouched.
                throw new RuntimeException(e);
            }
        }
    }

    public void onCleared() {}

    /**
     * Stores value only if key has no value yet, and returns whichever value is kept. If the model
     * is already cleared, that value is closed at once.
     */
    public final Object setTagIfAbsent(String key, Object value) {
        Object kept;
        synchronized (this.tagMap) {
            kept = this.tagMap.get(key);
            if (kept == null) {
                kept = value;
                this.tagMap.put(key, value);
            }
        }
        if (kept != null) {
            value = kept;
        }
        if (this.isCleared) {
            closeQuietly(value);
        }
        return value;
    }
}
