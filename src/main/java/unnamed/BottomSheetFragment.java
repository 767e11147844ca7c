package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

import com.landenex.kiosko.R;

/**
 * Dialog fragment whose dialog is a SheetDialog, themed from the bottom sheet attribute unless a
 * theme was set explicitly.
 */
public class BottomSheetFragment extends BaseDialogFragment {
    @Override
    public final void onStart() {
        Dialog dialog = this.dialog;
        if (dialog instanceof SheetDialog) {
            SheetDialog bottomSheetDialog = (SheetDialog) dialog;
            // The behavior is created lazily, so it is ensured here; reading hideable on a null
            // behavior would throw.
            if (bottomSheetDialog.behavior == null) {
                bottomSheetDialog.ensureContainerAndBehavior();
            }
            // The flag is read but not used before dismissing
            boolean hideable = bottomSheetDialog.behavior.hideable;
        }
        // Runs on every start, whether or not the dialog is a SheetDialog.
        dismissDialog(false, false);
    }
    @Override
    public final Dialog createDialog() {
        Context context = getContext();
        int theme = this.theme;
        // A theme of 0 means none was set, so one is resolved from the context theme.
        if (theme == 0) {
            // Check attribute for Material Components bottom sheet dialog style
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, value, true)) {
                // Check if the dialog theme attribute is set; if so, use that
                theme = value.resourceId;
            } else {
                // Default to Material Components bottom sheet light theme
                theme = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        SheetDialog createdDialog = new SheetDialog(context, theme);
        createdDialog.cancelable = true;
        createdDialog.canceledOnTouchOutside = true;
        createdDialog.callback = new SheetDialogCallback(createdDialog);
        createdDialog.getBehavior().requestFeature(1);
        // Read from the dialog's own themed context, so it follows the resolved theme; false when
        // the attribute is absent.
        createdDialog.edgeToEdgeEnabled = createdDialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge}).getBoolean(0, false);
        return createdDialog;
    }
}
