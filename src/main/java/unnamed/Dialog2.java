package unnamed;

/** Something ClickHandler type 2 dismisses. */
public interface Dialog2 {
    void dismiss();
}
