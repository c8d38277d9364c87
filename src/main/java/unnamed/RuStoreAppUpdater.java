/*
 * Drives in-app updates through the RuStore SDK: checkForUpdate registers one listener with the
 * host and queries update info, stopListening unregisters it, and installUpdate reports a start
 * metric and launches the update flow. The listener field links these calls, so checking twice
 * reuses the same listener instead of adding a duplicate, and stopping clears it so a later check
 * registers afresh.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.appupdate.model.AppUpdateOptions;
import ru.talvira.app.MainUI;

public final class RuStoreAppUpdater extends UpdaterBase {

    public final TypefaceRef updateHost;
    public final AppUpdateOptions updateOptions;

    public UpdateListener listener;

    public RuStoreAppUpdater(Analytics analytics, TypefaceRef updateHost) {
        super("RuStoreUpdater", analytics);
        this.updateHost = updateHost;
        // Update type 0 is fixed here and reused by installUpdate for both the metric parameters
        // and the start request.
        this.updateOptions = new AppUpdateOptions.Builder()
                .appUpdateType(0)
                .build();
    }

    @Override
    public final void checkForUpdate(MainUI hostUI, FileHandler invocationHandler, Function0 result, Function0 error) {
        UpdateListener eventListener = this.listener;
        if (eventListener == null) {
            eventListener = new UpdateListener(this, error);
            ((LinkedHashSet) this.updateHost.listeners).add(eventListener);
        }
        this.listener = eventListener;
        // The info request runs on every call, even when the listener already existed; the result
        // and error callbacks go to the queued task.
        this.updateHost.getUpdateInfo().addListener(new UpdateCallbackTask(this, error, result, 13), null);
    }

    @Override
    public final void stopListening() {
        UpdateListener eventListener = this.listener;
        if (eventListener != null) {
            ((LinkedHashSet) this.updateHost.listeners).remove(eventListener);
        }
        this.listener = null;
    }

    @Override
    public final void installUpdate() {
        log("Install update");
        TypefaceRef updateHost = this.updateHost;
        AppUpdateOptions updateOptions = this.updateOptions;
        int appUpdateType = updateOptions.getAppUpdateType();
        // report the start event in the background
        MetricsReporter metricsReporter = (MetricsReporter) updateHost.metricsReporter;
        MetricsEvent startEvent = new MetricsEvent("updateStart.update", metricsReporter.buildParams(appUpdateType));
        ReporterAction sendAction = new ReporterAction(metricsReporter, startEvent, 0);
        DeferredTask sendTask = new DeferredTask(sendAction, 1);
        LazyValue schedulerLazy = Schedulers.lazyDefault;
        TaskScheduler scheduler = Schedulers.getDefault();
        // The metric send is subscribed with a no-op callback, so its outcome is ignored by the
        // update start below.
        TaskSubscriber.subscribe(new ComposedTask((TaskSource) sendTask, scheduler), Callbacks.NO_OP);
        // then start the update flow with the configured update type
        UpdateRepository repository = (UpdateRepository) ((LazyValue) updateHost.repositoryLazy).getValue();
        DeferredTask infoTask = repository.createTask(new RepositoryAction(repository, 1));
        StartUpdateAction startAction = new StartUpdateAction(appUpdateType, 1, repository);
        ComposedTask startTask = new ComposedTask(infoTask, startAction, 1);
        TaskScheduler startScheduler = Schedulers.getDefault();
        TaskLauncher.launch(new ComposedTask(startTask, startScheduler));
    }

    @Override
    public final void onStateChanged(UpdateState previousState, UpdateState newState) {
        updateHost.getUpdateInfo().addListener(new StateChangeTask(25, previousState, newState), null);
    }
}
