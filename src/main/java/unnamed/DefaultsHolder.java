/*
 * Holds a shared ConfigEntry built with argument 22. The static block reads
 * ConfigRegistry.DEFAULT, which initializes that class.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ConfigEntry DEFAULT_CONFIG = new ConfigEntry(22);

    static {
        ConfigRegistry registry = ConfigRegistry.DEFAULT;
    }
}
