/*
 * Single-argument callback that picks one of several unrelated behaviours by its kind number,
 * using target as the object that behaviour works on. Each branch casts both the argument and
 * target to the types that branch expects, so the kind and target must be paired correctly when
 * the object is built. Branches cover owner changes, app-update install states, replay and HTTP
 * span bookkeeping, writes of long values into fields, payload forwarding and binding to a
 * service. Branches with no natural result return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import io.sentry.android.replay.ReplayIntegration;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.appupdate.model.AppUpdateOptions;
import ru.rustore.sdk.appupdate.model.InstallState;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}.
 */
public final class ConsumerAdapter extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * The scheduler argument is not stored; this form always behaves as kind 0.
     */
    public ConsumerAdapter(UiScheduler scheduler, Object target) {
        super(1);
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Object target = this.target;
        // Any kind not listed, including values above 10 or below 0, falls through to the
        // service-binding default.
        switch (kind) {
            case 0: {
                OwnerChange change = (OwnerChange) o;
                Owner owner = change.owner;
                // A change without an owner is ignored; otherwise an OwnerTask for the owner and
                // target is posted through UiScheduler.
                if (owner != null) {
                    UiScheduler.post(null, new OwnerTask(owner, target, 1));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                InstallState state = (InstallState) o;
                UpdateInstallTracker tracker = (UpdateInstallTracker) target;
                AppUpdateOptions options = (AppUpdateOptions) tracker.options;
                UpdateAnalytics analytics = (UpdateAnalytics) tracker.analytics;
                // Analytics run only while options are set; listeners below are notified whether
                // or not they are.
                if (options != null) {
                    int appUpdateType = options.getAppUpdateType();
                    int installStatus = state.getInstallStatus();
                    // Status 1 reports the downloaded event on the IO dispatcher. Status 3 reports
                    // a failure with the error code as text, for example code 42 gives "42". Other
                    // statuses send nothing.
                    if (installStatus != 1) {
                        if (installStatus == 3) {
                            analytics.reportInstallFailure(appUpdateType, String.valueOf(state.getInstallErrorCode()));
                        }
                    } else {
                        AnalyticsEvent event = new AnalyticsEvent("updateStart.downloaded", analytics.eventParams(appUpdateType));
                        CallableTask task = new CallableTask(new AnalyticsTask(analytics, event, 1), 1);
                        TaskRunner.run(new ScheduledTask(task, Dispatchers.getIO()), Callbacks.EMPTY);
                    }
                }
                if (state.getInstallStatus() == 3) {
                    // After a status-3 state, options are cleared, so later states skip the
                    // analytics block until options are set again.
                    tracker.options = null;
                }
                for (UpdateListener listener : (LinkedHashSet<UpdateListener>) tracker.listeners) {
                    UpdateLogger logger = listener.logger;
                    Function0 onDownloaded = listener.onDownloaded;
                    // Every registered listener logs and runs its onDownloaded callback, but only
                    // for status 1.
                    if (state.getInstallStatus() == 1) {
                        logger.log("New version downloaded");
                        onDownloaded.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Date date = (Date) o;
                ReplayIntegration integration = (ReplayIntegration) target;
                io.sentry.android.replay.capture.c strategy = integration.m;
                if (strategy != null) {
                    strategy.k(strategy.e() + 1);
                }
                // The field is read again rather than reusing the first read, and each call is
                // skipped independently when it is null.
                io.sentry.android.replay.capture.c current = integration.m;
                if (current != null) {
                    current.l(date);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ArrayList list = (ArrayList) o;
                io.sentry.android.replay.r recorder = (io.sentry.android.replay.r) target;
                io.sentry.u lock = recorder.b.a();
                io.sentry.android.replay.q frames;
                // The object obtained from recorder.b.a() is passed to closeAfter on both paths;
                // on failure it receives the throwable, which is then rethrown.
                try {
                    frames = recorder.d;
                    frames.addAll(list);
                } catch (Throwable e1) {
                    CloseSupport.closeAfter(lock, e1);
                    throw e1;
                }
                CloseSupport.closeAfter(lock, null);
                return frames;
            }
            case 4: {
                Element element = (Element) o;
                return ((ElementMapper) target).map(element);
            }
            case 5: {
                io.sentry.n1 span = (io.sentry.n1) o;
                List proxies = (List) target;
                // An empty list leaves the span unchanged.
                if (!proxies.isEmpty()) {
                    span.p(CollectionsKt.O(proxies, null, null, null, io.sentry.okhttp.c.g, 31), "proxies");
                }
                return Unit.INSTANCE;
            }
            case 6: {
                io.sentry.n1 span = (io.sentry.n1) o;
                int code = ((HttpResponse) target).code;
                span.p(code, "http.response.status_code");
                // A status already set on the span is kept; one built by fromHttpStatusCode from
                // the response code is applied only when none exists yet.
                if (span.getStatus() == null) {
                    span.b(io.sentry.g7.fromHttpStatusCode(code));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Any Number is accepted and narrowed through longValue, so an Integer argument
                // works too.
                long longValue = ((Number) o).longValue();
                ((io.sentry.protocol.r) target).h = longValue;
                return Unit.INSTANCE;
            }
            case 8: {
                long longValue = ((Number) o).longValue();
                ((io.sentry.protocol.s) target).d = longValue;
                return Unit.INSTANCE;
            }
            case 9: {
                Payload payload = (Payload) o;
                return ((PayloadForwarder) target).handler.handle(payload);
            }
            case 10: {
                Payload payload = (Payload) o;
                return ((PayloadRelay) target).handler.handle(payload);
            }
            default: {
                Emitter emitter = (Emitter) o;
                ServiceConnector connector = (ServiceConnector) target;
                Object outcome;
                try {
                    // A null serviceName makes requireNonNull throw; that failure is caught below
                    // like any other setup error.
                    ServiceBinding binding = new ServiceBinding((Context) connector.context,
                            Objects.requireNonNull((String) connector.serviceName),
                            new EmitterCallback(emitter, 6), new EmitterCallback(emitter, 7));
                    ServiceConnector.bind((Context) connector.context, new EmitterCallback(emitter, 5), binding);
                    outcome = Unit.INSTANCE;
                } catch (Throwable e1) {
                    outcome = new OutcomeFailure(e1);
                }
                // Setup failures reach the emitter's onError instead of propagating, and the
                // callback still returns Unit.
                Throwable error = Outcome.exceptionOf(outcome);
                if (error != null) {
                    emitter.onError(error);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
