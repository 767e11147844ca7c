package unnamed;

import android.view.View;

/** A platform accessibility delegate that stands for a DelegateWrapper. */
public class DelegateBridge extends View.AccessibilityDelegate {
    public final DelegateWrapper wrapped;

    public DelegateBridge(DelegateWrapper wrapped) {
        this.wrapped = wrapped;
    }
}
