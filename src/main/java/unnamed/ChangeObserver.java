package unnamed;

/** Told when the dialog's owner is ready (DialogViewAttacher). */
public interface ChangeObserver {
    void onDialogReady(Object owner);
}
