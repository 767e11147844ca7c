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

    public static void closeQuietly(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                // A failed close is rethrown as an unchecked exception. Objects that are not
                // Closeable are left untouched.
                throw new RuntimeException(e);
            }
        }
    }

    public void onCleared() {}

    /**
     * Stores obj only if key has no value yet, and returns whichever value is kept. If the model
     * is already cleared, that value is closed at once.
     */
    public final Object setTagIfAbsent(String key, Object obj) {
        Object put;
        synchronized (this.tagMap) {
            put = this.tagMap.get(key);
            if (put == null) {
                put = obj;
                this.tagMap.put(key, obj);
            }
        }
        if (put != null) {
            obj = put;
        }
        if (this.isCleared) {
            closeQuietly(obj);
        }
        return obj;
    }
}
