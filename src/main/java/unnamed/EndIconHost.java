package unnamed;

/** What holds an end icon: the text field layout. */
public interface EndIconHost {
    /** Redraws the end icon from the delegate's current state. */
    void refreshEndIcon();
}
