package unnamed;

/**
 * A dialog fragment whose dialog and showsDialog are readable as fields (DialogViewAttacher reads them).
 */
public class BaseDialogFragment extends CancelableDialogHost {
    public boolean showsDialog = true;

    @Override
    public void setShowsDialog(boolean showsDialog) {
        super.setShowsDialog(showsDialog);
        this.showsDialog = showsDialog;
    }
}
