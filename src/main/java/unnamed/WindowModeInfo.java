package unnamed;

/** Whether the activity entered multi-window mode. */
public class WindowModeInfo {
    public final boolean enabled;

    public WindowModeInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
