/*
 * Callers fill the AlertDialogParams fields first, and they reach the Material builder only when
 * create runs. A null title, message, view or items leaves that builder setting untouched, but
 * cancelable is always applied.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** A Material alert dialog builder whose params fields are applied when the dialog is created. */
public class DialogBuilder extends MaterialAlertDialogBuilder {
    public final AlertDialogParams params = new AlertDialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        AlertDialogParams p = params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        if (p.view != null) {
            setView(p.view);
        }
        if (p.items != null) {
            setItems(p.items, p.itemsListener);
        }
        // This has no null check, so the params value replaces any earlier setCancelable call on
        // this builder.
        setCancelable(p.cancelable);
        return super.create();
    }
}
