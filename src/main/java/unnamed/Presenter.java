package unnamed;

/** ClickHandler type 5 target. */
public interface Presenter {
    void viewModelFactory();
}
