/*
 * Combines ConfigBase and ConfigPart and exposes the shared companion instance as defaults.
 */
package unnamed;

public interface ConfigDefaults extends ConfigBase, ConfigPart {
    ConfigDefaultsCompanion defaults = ConfigDefaultsCompanion.INSTANCE;
}
