/*
 * Puts a dialog fragment's view into its dialog once a non-null value is reported, but only while
 * the fragment shows a dialog and that dialog exists.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.Objects;

public final class DialogViewAttacher implements ChangeObserver {
    public final BaseDialogFragment dialogFragment;

    public DialogViewAttacher(BaseDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onDialogReady(Object value) {
        // A null value does nothing.
        Callback2 owner = (Callback2) value;
        if (owner != null) {
            BaseDialogFragment fragment = this.dialogFragment;
            if (fragment.showsDialog) {
                View view = fragment.requireView();
                // A view already in a parent cannot become the dialog's content, so this case
                // throws instead.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (fragment.dialog != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Objects.toString(fragment.dialog);
                    }
                    fragment.dialog.setContentView(view);
                }
            }
        }
    }
}
