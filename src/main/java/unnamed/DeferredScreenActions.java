/*
 * Runs one of several deferred UI or background actions, chosen by the integer variant stored at
 * construction, and returns the result when invoked as a no-argument function. Each variant reads
 * the four generic slots with its own fixed casts, so the objects passed in must match the types
 * that branch expects, in that slot order. Variants 0 and 1 launch a region-selection coroutine on
 * the map screen. Variants 2 and 3 log review complaints and navigate. Variants 4 and 5 build
 * camera components with tracing and timing, 6 resets a float animation, 7 opens an email
 * confirmation sheet, 8 unregisters a page observer, and any other value moves queued work to a
 * foreground service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.app.App;
import ru.talvira.app.model.local.User;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.cart.ConfirmEmailBottomSheet;
import ru.talvira.app.screens.cart.PickupConfirmScreen;
import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class DeferredScreenActions implements Function0 {
    /**
     * Picks the branch in invoke; 0 to 8 have their own cases and every other value falls to the
     * default branch.
     */
    public final int variant;
    /**
     * These four slots hold different types per variant, so their meaning is only fixed by the
     * matching case in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments as given; the caller must supply them in the slot order the chosen
     * variant casts them from.
     */
    public DeferredScreenActions(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes the variant to 1 and puts the provider in the first slot and the screen in the second,
     * which is the order case 1 reads them back in.
     */
    public DeferredScreenActions(AMapScreen aMapScreen, MapFiltersProvider mapFiltersProvider, MapScreenState mapScreenState, MapFiltersHandler filtersHandler) {
        this.variant = 1;
        this.second = aMapScreen;
        this.first = mapFiltersProvider;
        this.third = mapScreenState;
        this.fourth = filtersHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The return value differs by branch: Unit for most, the built component or pipe for 4 and
        // 5, and null for the default branch.
        int i = this.variant;
        switch (i) {
            case 0:
                ApiMapFilters apiMapFilters = (ApiMapFilters) this.first;
                AMapScreen aMapScreen = (AMapScreen) this.second;
                MapScreenState mapScreenState = (MapScreenState) this.third;
                MapFiltersHandler filtersHandler = (MapFiltersHandler) this.fourth;
                // touching the static field makes sure AMapScreen is initialized
                Comparator comparator = AMapScreen.COMPARATOR;
                // Unlike case 1, the filters here were captured when the action was created rather
                // than read at invoke time.
                RegionSelectCoroutine selectJob = new RegionSelectCoroutine(aMapScreen, apiMapFilters, false, mapScreenState, filtersHandler, null);
                CoroutineBuilders.launch(aMapScreen.getCoroutineScope(), selectJob);
                return Unit.INSTANCE;
            case 1:
                AMapScreen aMapScreen2 = (AMapScreen) this.second;
                MapFiltersProvider mapFiltersProvider = (MapFiltersProvider) this.first;
                MapScreenState mapScreenState2 = (MapScreenState) this.third;
                MapFiltersHandler filtersHandler2 = (MapFiltersHandler) this.fourth;
                Comparator comparator2 = AMapScreen.COMPARATOR;
                AppCache appCache = App.cache;
                // The filters dialog screen is logged to analytics before the coroutine starts.
                AppServices.getAnalytics().logScreen(MapScreen2.FiltersDialog, false);
                // Calling the provider here means the coroutine gets the filters current at invoke
                // time, not at construction.
                ApiMapFilters filters = (ApiMapFilters) mapFiltersProvider.invoke();
                RegionSelectCoroutine selectJob2 = new RegionSelectCoroutine(aMapScreen2, filters, false, mapScreenState2, filtersHandler2, null);
                CoroutineBuilders.launch(aMapScreen2.getCoroutineScope(), selectJob2);
                return Unit.INSTANCE;
            case 2:
                AppScreen appScreen = (AppScreen) this.first;
                Function0 paramsSource = (Function0) this.second;
                ReviewActions reviewActions = (ReviewActions) this.third;
                ActionPayload actionPayload = (ActionPayload) this.fourth;
                ItemCollector2 collector = new ItemCollector2(2);
                // Parameters from the supplied source come first, then the review's own analytics
                // parameters, and the joined list is logged as one event.
                collector.addAll(paramsSource.invoke());
                collector.addAll(reviewActions.analyticsParams(actionPayload));
                ArrayList collected = collector.items;
                // The array is sized to the collected count, so every gathered pair is passed to
                // logEvent.
                appScreen.logEvent("complain on review", (Pair[]) collected.toArray(new Pair[collected.size()]));
                // Navigation runs after the event is logged, using the review id from the payload.
                appScreen.navigateTo(reviewActions.reviewComplaintScreen(actionPayload.id), null);
                return Unit.INSTANCE;
            case 3:
                AppScreen appScreen2 = (AppScreen) this.first;
                ReviewActions reviewActions2 = (ReviewActions) this.second;
                ActionPayload actionPayload2 = (ActionPayload) this.third;
                ReviewComment reviewComment = (ReviewComment) this.fourth;
                Pair[] params = reviewActions2.analyticsParams(actionPayload2);
                // Only the review's parameters are logged here, with no extra source as in case 2,
                // and navigation targets the comment's id.
                appScreen2.logEvent("complain on review comment", Arrays.copyOf(params, params.length));
                appScreen2.navigateTo(reviewActions2.commentComplaintScreen(reviewComment.id), null);
                return Unit.INSTANCE;
            case 4:
                Context context = (Context) this.first;
                CameraThreadConfig threadConfig = (CameraThreadConfig) this.second;
                CameraConfigHolder configHolder = (CameraConfigHolder) this.third;
                ValuePair valuePair = (ValuePair) this.fourth;
                // Wraps component creation in a platform trace section so it shows in system
                // traces.
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                CameraPipeHandle pipe = (CameraPipeHandle) ((SynchronizedLazy) configHolder.pipeLazy).getValue();
                CameraFactoryOptions factoryOptions = (CameraFactoryOptions) configHolder.factoryOptions;
                CameraFactoryConfig factoryConfig = (CameraFactoryConfig) configHolder.factoryConfig;
                // Calling getClass on each input throws a NullPointerException at once if any
                // required value is null, before the builder is filled; factoryConfig is not
                // checked this way.
                context.getClass();
                threadConfig.getClass();
                pipe.getClass();
                valuePair.getClass();
                factoryOptions.getClass();
                CameraComponentBuilder builder = new CameraComponentBuilder();
                builder.context = context;
                builder.threadConfig = threadConfig;
                builder.pipe = pipe;
                builder.pair = valuePair;
                builder.options = factoryOptions;
                builder.config = factoryConfig;
                CameraFactoryComponent component = new CameraFactoryComponent(builder);
                // Level 3 is Log.DEBUG, so the timing message is only built when debug logging is
                // on for this tag.
                if (DebugLog.isLoggable(3, "CXCP")) {
                    // Elapsed nanoseconds are divided by one million to get milliseconds; for
                    // example 2,500,000 ns prints as "2.500 ms".
                    Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000.0d)}, 1))));
                }
                Trace.endSection();
                return component;
            case 5:
                PipeConfigSource configSource = (PipeConfigSource) this.first;
                Context context2 = (Context) this.second;
                CameraThreadConfig threadConfig2 = (CameraThreadConfig) this.third;
                Duration2 duration2 = (Duration2) this.fourth;
                try {
                    // The finally block ends this trace section even if pipe creation throws.
                    Trace.beginSection("Create CameraPipe");
                    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                    // The pipe is configured with the context returned by the cache rather than
                    // the raw context passed in.
                    Context cachedContext = ContextCache.getCachedContext(context2);
                    cachedContext.getClass();
                    Executor executor = threadConfig2.executor;
                    ExecutorWrapper executorWrapper = new ExecutorWrapper(executor);
                    PipeThreadConfig pipeThreadConfig = new PipeThreadConfig(executorWrapper, 119);
                    ValuePair interopPair = configSource.pair;
                    // The interop config combines the two halves of the source's pair with the
                    // supplied duration.
                    CameraInteropConfig cameraInteropConfig = new CameraInteropConfig((InteropOption) interopPair.first, (ValuePair) interopPair.second, duration2);
                    PipeConfig pipeConfig = new PipeConfig(cachedContext, pipeThreadConfig, cameraInteropConfig);
                    CameraPipeHandle createdPipe = PipeFactory.create(pipeConfig);
                    if (DebugLog.isLoggable(3, "CXCP")) {
                        Log.d("CXCP", "Created CameraPipe in ".concat(String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos2) / 1000000.0d)}, 1))));
                    }
                    return createdPipe;
                } finally {
                    Trace.endSection();
                }
            case 6:
                Float startValue = (Float) this.first;
                FloatAnimationState2 animationState = (FloatAnimationState2) this.second;
                Float endValue = (Float) this.third;
                AnimationSpecSource specSource = (AnimationSpecSource) this.fourth;
                // The animation is only rebuilt when the start or end value differs from the
                // stored one; equal values leave the state untouched.
                if (!startValue.equals(animationState.startValue) || !endValue.equals(animationState.endValue)) {
                    animationState.startValue = startValue;
                    animationState.endValue = endValue;
                    CallbackPair callbackPair = CallbackDefaults.DEFAULT;
                    // A fresh range animation replaces the previous one, using the shared default
                    // callbacks.
                    animationState.animatable = new RangeAnimation(specSource, callbackPair, startValue, endValue, null);
                    ((StateHolder3) animationState.parent.updateState).setValue(Boolean.TRUE);
                    // After a reset the state reports not animating and finished, so nothing runs
                    // until it is started again.
                    animationState.isAnimating = false;
                    animationState.isFinished = true;
                }
                return Unit.INSTANCE;
            case 7:
                PickupConfirmScreen pickupConfirmScreen = (PickupConfirmScreen) this.first;
                String primaryText = (String) this.second;
                String secondaryText = (String) this.third;
                EmailVerificationStatus emailVerificationStatus = (EmailVerificationStatus) this.fourth;
                // The referral highlight flag is set before the sheet opens.
                pickupConfirmScreen.highlightReferral = true;
                AppCache appCache2 = App.cache;
                LocationContext data = AppServices.getData();
                User user = pickupConfirmScreen.getUserForm().toUser();
                // A blank user form is saved as null, which clears the stored payment user info
                // instead of keeping empty fields.
                if (user.isBlank()) {
                    user = null;
                }
                ((AppPreferences) data).setPaymentUserInfo(user);
                // The callback is built with variant 4 and handed to the sheet, which receives the
                // screen, both texts and the verification status.
                PickupConfirmCallback pickupConfirmCallback = new PickupConfirmCallback(pickupConfirmScreen, 4);
                pickupConfirmScreen.showBottomSheet(new ConfirmEmailBottomSheet(pickupConfirmScreen, primaryText, secondaryText, emailVerificationStatus, pickupConfirmCallback));
                return Unit.INSTANCE;
            case 8:
                PageObserver pageObserver = (PageObserver) this.first;
                PageObservable pageObservable = (PageObservable) this.second;
                Function2 function2 = (Function2) this.third;
                RecyclerView recyclerView = (RecyclerView) this.fourth;
                try {
                    // Any exception from removal or from the follow-up function is swallowed, so
                    // the branch still returns Unit.
                    Log.v("######", "Unregister observer " + pageObserver);
                    pageObservable.removeObserver(pageObserver);
                    // The follow-up function runs only after the observer has been removed, and
                    // gets the recycler view and the observable.
                    function2.invoke(recyclerView, pageObservable);
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            default:
                ForegroundUpdater updater = (ForegroundUpdater) this.first;
                UUID uuid = (UUID) this.second;
                ForegroundNotification foregroundNotification = (ForegroundNotification) this.third;
                Context serviceContext = (Context) this.fourth;
                // Work specs are looked up by the string form of the UUID.
                String workSpecId = uuid.toString();
                WorkSpecEntry workSpec = updater.specStore.findSpec(workSpecId);
                // Only work that exists and has not reached a finished state is moved; otherwise
                // the error below is reported and nothing else happens.
                if (workSpec != null && !workSpec.state.isFinished()) {
                    WorkProcessor processor = updater.processor;
                    // The processor's lock guards the enqueued and foreground maps and the wake
                    // lock, so the move between them is atomic.
                    synchronized (processor.lock) {
                        WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        // Removing the runner from the enqueued map and adding it to the
                        // foreground map moves ownership; if no runner was enqueued, nothing moves
                        // but the notify intent below is still sent.
                        WorkerRunner runner = (WorkerRunner) processor.enqueuedWorkers.remove(workSpecId);
                        if (runner != null) {
                            // The wake lock is created and acquired only once, when none is held
                            // yet.
                            if (processor.wakeLock == null) {
                                PowerManager.WakeLock wakeLock = WakeLockFactory.create(processor.context);
                                processor.wakeLock = wakeLock;
                                wakeLock.acquire();
                            }
                            processor.foregroundWorkers.put(workSpecId, runner);
                            Context processorContext = processor.context;
                            // The start intent is built from the runner's own spec id and the
                            // given notification.
                            Intent startIntent = ForegroundIntents.createStartIntent(processorContext, WorkSpecIds.idOf(runner.spec), foregroundNotification);
                            processorContext.startForegroundService(startIntent);
                        }
                    }
                    SpecId specId = WorkSpecIds.idOf(workSpec);
                    String foregroundTag = ForegroundIntents.TAG;
                    // This ACTION_NOTIFY intent carries the notification id, service type,
                    // notification and the spec's id and generation to the system foreground
                    // service.
                    Intent intent = new Intent(serviceContext, (Class<?>) SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundNotification.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundNotification.serviceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundNotification.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", specId.workSpecId);
                    intent.putExtra("KEY_GENERATION", specId.generation);
                    serviceContext.startService(intent);
                } else {
                    Logger3.report("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // This branch returns null rather than Unit.
                return null;
        }
    }
}
