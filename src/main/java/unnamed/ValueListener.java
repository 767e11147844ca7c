package unnamed;

/** Receives a value (androidx Consumer). */
public interface ValueListener extends androidx.core.util.Consumer {
}
