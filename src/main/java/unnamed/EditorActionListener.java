/*
 * Dismisses the target, cast to Dialog, on any editor action, whatever the kind or action id.
 * Returning true consumes the action, so no default handling follows.
 */
package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

/** Kind 5: the keyboard's done action closes the dialog. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        ((Dialog) target).dismiss();
        return true;
    }
}
