/*
 * Keeps the injected error handler. Its constructor passes a user-observer task and a task bound
 * to this controller to Lazies.lazy, and creates a StartupCallbacks instance. State-change
 * notifications are ignored.
 */
package unnamed;

public final class StartupController implements StartupListener {
    public final ErrorHandler errorHandler;

    public StartupController(AppInitOrchestrator appInitializer, NetworkProtocolManager networkInitializer, HotfixChecker hotfixChecker, LegacyAppUpgrade stuckInUpgradeChecker, ProfileIssueManager profileIssueChecker, ProfileCleaner profileCleaner, EventTrackingSetup analytics, UserObserver userObserver, ErrorHandler errorHandler, RemoteSettings remoteSettings) {
        this.errorHandler = errorHandler;
        Lazies.lazy(new UserObserverTask(userObserver, 0));
        Lazies.lazy(new ControllerTask(this, 1));
        new StartupCallbacks();
    }

    @Override // unnamed.StartupListener
    public final void onStateChanged(int businessState) {
    }
}
