package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** Per-view accessibility state: the delegate, and the change events sent when a property changes. */
public final class ViewTagStore {
    public static WeakHashMap viewMap = null;

    private ViewTagStore() {
    }

    public static View.AccessibilityDelegate getDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void setDelegate(View view, DelegateWrapper delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    /** Sends a content-changed event of this type, when accessibility is on. */
    public static void updateAccessibility(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        view.sendAccessibilityEventUnchecked(event);
    }
}
