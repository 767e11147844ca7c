package unnamed;

/** Something ClickHandler type 2 dismisses. */
public interface Dismissible {
    void dismiss();
}
