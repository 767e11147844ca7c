/*
 * Base for end-icon behaviours of a text field. Subclasses supply the icon, its description, its
 * tint and its click listener, and they manage password visibility, while refreshIconState and
 * updateIconState ask the host to redraw.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** Behaviour of a text field's end icon, such as the password toggle. */
public abstract class EndIconDelegate {
    public final EndIconHost host;

    public EndIconDelegate(EndIconHost host) {
        this.host = host;
    }

    public abstract void setUp();

    public abstract int getIconContentDescription();

    public abstract int getIconDrawable();

    public abstract boolean shouldTintIcon();

    public abstract View.OnClickListener getOnIconClickListener();

    public abstract boolean isPasswordVisible();

    public abstract void setEditText(EditText editText);

    public abstract void ensurePasswordHidden();

    public abstract void hidePassword();

    /**
     * This does the same as updateIconState: both forward to the host.
     */
    public final void refreshIconState() {
        host.refreshEndIcon();
    }

    public final void updateIconState() {
        host.refreshEndIcon();
    }
}
