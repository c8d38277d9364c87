/*
 * Holds one shared ConfigValue default, built once with the argument 7.
 */
package unnamed;

public interface AppConstants {
    ConfigValue DEFAULT_CONFIG = new ConfigValue(7);
}
