package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Fields a caller sets on DialogBuilder.params before show(). items are shown as a list whose taps
 * go to itemsListener.
 */
public final class AlertDialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public boolean cancelable = true;
}
