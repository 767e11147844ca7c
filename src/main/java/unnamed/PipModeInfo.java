package unnamed;

/** Whether the activity entered picture-in-picture mode. */
public class PipModeInfo {
    public final boolean enabled;

    public PipModeInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
