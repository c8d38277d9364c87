/*
 * Starts two background jobs on the given coroutine scope, each through its own
 * DebouncedJobLauncher, avoiding duplicates. refresh launches the primary job unless loading is
 * underway or one already exists, then always calls launchSync, which starts the secondary job
 * only when not yet synced and none is pending.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class SyncManager {
    public final ApiClient api;
    public final ProductImageLoader imageLoader;
    public final AppPreferences prefs;
    public final DebouncedJobLauncher primaryJob;
    public final DebouncedJobLauncher secondaryJob;
    /**
     * Both flags are volatile, so a write from any thread is seen by the next check in refresh or
     * launchSync.
     */
    public volatile boolean isLoading;
    public volatile boolean isSynced;

    public SyncManager(ApiClient api, AnalyticsTracker analytics, AnalyticsTracker2 analytics2, ProductImageLoader imageLoader, CoroutineScope2 scope, AppPreferences prefs) {
        // A null scope throws here, before either launcher is created.
        scope.getClass();
        this.api = api;
        this.imageLoader = imageLoader;
        this.prefs = prefs;
        this.primaryJob = new DebouncedJobLauncher(scope);
        this.secondaryJob = new DebouncedJobLauncher(scope);
    }

    public static void launchSync(SyncManager manager) {
        if (!manager.isSynced && !manager.secondaryJob.hasJob()) {
            DebouncedJobLauncher.launch(manager.secondaryJob, null, new ExperimentConfigFetcher(manager, null), 3);
        }
    }

    public final void refresh() {
        if (!this.isLoading && !this.primaryJob.hasJob()) {
            DebouncedJobLauncher.launch(this.primaryJob, null, new CoroutineStep(this, null, 2), 3);
        }
        launchSync(this);
    }
}
