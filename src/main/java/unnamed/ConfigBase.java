package unnamed;

/** Marker base of ConfigDefaults. */
public interface ConfigBase {
}
