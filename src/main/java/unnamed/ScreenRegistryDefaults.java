/*
 * Holds one shared ScreenRegistry, created once when the class loads.
 */
package unnamed;

public abstract class ScreenRegistryDefaults {
    public static final ScreenRegistry DEFAULT = new ScreenRegistry();
}
