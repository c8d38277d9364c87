package unnamed;

public abstract class InitializableComponent extends RuntimeComponent {

    public boolean initialized;

    public InitializableComponent(CoroutineRuntime bandwidthService) {
        super(bandwidthService);
        ((CoroutineRuntime) runtime).componentCount++;
    }

    /**
     * @return true if the component handles its initialization itself and must not be marked as initialized here
     */
    public abstract boolean onInitialize();

    /**
     * Fails when onInitialize returned true, unless the component sets the flag itself.
     */
    public final void checkInitialized() {
        if (!initialized) {
            Logger3.illegalState("Not initialized");
        }
    }

    /** Можно вызывать только один раз */
    public final void initialize() {
        if (!initialized) {
            // The counter and the flag change together, so initializedCount counts only components
            // marked here.
            if (!onInitialize()) {
                ((CoroutineRuntime) runtime).initializedCount.incrementAndGet();
                initialized = true;
            }
        } else {
            Logger3.illegalState("Can't initialize twice");
        }
    }
}
