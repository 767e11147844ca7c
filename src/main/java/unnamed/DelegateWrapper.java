package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

/** A view's accessibility delegate (androidx AccessibilityDelegateCompat), new or over a platform one. */
public class DelegateWrapper extends AccessibilityDelegateCompat {
    public DelegateWrapper() {
    }

    public DelegateWrapper(View.AccessibilityDelegate original) {
        super(original);
    }
}
