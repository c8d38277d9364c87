/*
 * Loading this class runs initialize() on a fresh StartupInitializer once.
 */
package unnamed;

public final class StartupInitializerHolder extends StartupInitializerBase {

    public StartupInitializerHolder(StartupInitializer initializer) {
        super(initializer);
    }

    static {
        new StartupInitializer().initialize();
    }
}
