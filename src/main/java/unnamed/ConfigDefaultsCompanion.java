package unnamed;

/** The single companion ConfigDefaults exposes. */
public final class ConfigDefaultsCompanion {
    public static final ConfigDefaultsCompanion INSTANCE = new ConfigDefaultsCompanion();

    private ConfigDefaultsCompanion() {
    }
}
