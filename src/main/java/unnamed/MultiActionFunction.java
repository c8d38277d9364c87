/*
 * Packs eighteen numbered actions plus a default into one Function0. The constructor fixes kind,
 * target and payload. invoke() switches on kind, casts target and payload to the types that branch
 * expects, and returns a computed object or Unit. Six branches resolve a ViewModel factory,
 * preferring one from the payload's owner. Others finish or schedule metrics jobs, store a metrics
 * event in SQLite, build an HTTP API service, open SharedPreferences, wire listeners or
 * subscriptions, build analytics Params, or unbind a service. Every Throwable, checked or not,
 * leaves invoke() unchanged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService;
import ru.talvira.app.screens.menu.ReferralRulesScreen;
import ru.talvira.app.screens.menu.RemoteTradingInfoScreen;
import ru.talvira.app.screens.product_list.SeasonalSimpleProductListScreen;
import ru.talvira.app.screens.product_list.UsefulSimpleProductListScreen;
import ru.talvira.app.screens.profile.RemoveAccountConfirmScreen;
import ru.talvira.app.screens.promotions.PromotionListScreen;
import kotlin.jvm.internal.Lambda;

// Function0 whose invoke() runs one of several operations, selected by `kind`.
public final class MultiActionFunction extends Lambda implements Function0 {
    /**
     * Selects the branch: 0 to 17 pick a case, and any other value, negatives included, falls to
     * the default unbind branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind, and a mismatch raises
     * ClassCastException, which invoke rethrows as is.
     */
    public final Object target;
    /**
     * Argument of the action, typed per kind: case 5 expects JobParameters, case 8 a
     * SerializerRegistry whose value is the base URL, and case 17 the Params to store.
     */
    public final Object payload;

    public MultiActionFunction(int kind, Object target, Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        try {
            int kind = this.kind;
            android.content.ServiceConnection sc;
            switch (kind) {
                // Cases 0 to 4 and 9 share one shape. If the payload's value is a SavedStateOwner
                // with a non-null default factory, that factory wins. Otherwise, including when
                // the value is some other ViewModelStoreValue, the target screen's own factory is
                // returned.
                case 0: {
                    SavedStateOwner activityVmOwner = null;
                    ViewModelStoreValue voSrc = (ViewModelStoreValue) ((EventRecorder) payload).getValue();
                    if (voSrc instanceof SavedStateOwner) {
                        activityVmOwner = (SavedStateOwner) voSrc;
                    }
                    ViewModelFactory fromActivity;
                    if (activityVmOwner != null) {
                        fromActivity = activityVmOwner.getDefaultViewModelProviderFactory();
                        if (fromActivity != null) {
                            return fromActivity;
                        }
                    }
                    return ((PromotionListScreen) target).getDefaultViewModelProviderFactory();
                }
                // Same lookup as case 0, falling back to the ReferralRulesScreen factory.
                case 1: {
                    SavedStateOwner activityVmOwner = null;
                    ViewModelStoreValue voSrc = (ViewModelStoreValue) ((EventRecorder) payload).getValue();
                    if (voSrc instanceof SavedStateOwner) {
                        activityVmOwner = (SavedStateOwner) voSrc;
                    }
                    ViewModelFactory fromActivity;
                    if (activityVmOwner != null) {
                        fromActivity = activityVmOwner.getDefaultViewModelProviderFactory();
                        if (fromActivity != null) {
                            return fromActivity;
                        }
                    }
                    return ((ReferralRulesScreen) target).getDefaultViewModelProviderFactory();
                }
                // Same lookup as case 0, falling back to the RemoteTradingInfoScreen factory.
                case 2: {
                    SavedStateOwner activityVmOwner = null;
                    ViewModelStoreValue voSrc = (ViewModelStoreValue) ((EventRecorder) payload).getValue();
                    if (voSrc instanceof SavedStateOwner) {
                        activityVmOwner = (SavedStateOwner) voSrc;
                    }
                    ViewModelFactory fromActivity;
                    if (activityVmOwner != null) {
                        fromActivity = activityVmOwner.getDefaultViewModelProviderFactory();
                        if (fromActivity != null) {
                            return fromActivity;
                        }
                    }
                    return ((RemoteTradingInfoScreen) target).getDefaultViewModelProviderFactory();
                }
                // Same lookup as case 0, falling back to the RemoveAccountConfirmScreen factory.
                case 3: {
                    SavedStateOwner activityVmOwner = null;
                    ViewModelStoreValue voSrc = (ViewModelStoreValue) ((EventRecorder) payload).getValue();
                    if (voSrc instanceof SavedStateOwner) {
                        activityVmOwner = (SavedStateOwner) voSrc;
                    }
                    ViewModelFactory fromActivity;
                    if (activityVmOwner != null) {
                        fromActivity = activityVmOwner.getDefaultViewModelProviderFactory();
                        if (fromActivity != null) {
                            return fromActivity;
                        }
                    }
                    return ((RemoveAccountConfirmScreen) target).getDefaultViewModelProviderFactory();
                }
                // Same lookup as case 0, falling back to the SeasonalSimpleProductListScreen
                // factory.
                case 4: {
                    SavedStateOwner activityVmOwner = null;
                    ViewModelStoreValue voSrc = (ViewModelStoreValue) ((EventRecorder) payload).getValue();
                    if (voSrc instanceof SavedStateOwner) {
                        activityVmOwner = (SavedStateOwner) voSrc;
                    }
                    ViewModelFactory fromActivity;
                    if (activityVmOwner != null) {
                        fromActivity = activityVmOwner.getDefaultViewModelProviderFactory();
                        if (fromActivity != null) {
                            return fromActivity;
                        }
                    }
                    return ((SeasonalSimpleProductListScreen) target).getDefaultViewModelProviderFactory();
                }
                case 5: {
                    SendMetricsEventJobService sendMetricsEventJobService = (SendMetricsEventJobService) target;
                    // Finishes the job without asking for a reschedule, but only while the
                    // service's c flag is false; Unit is returned either way.
                    if (!sendMetricsEventJobService.c) {
                        sendMetricsEventJobService.jobFinished((android.app.job.JobParameters) payload, false);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 6: {
                    // Opens the preferences named by the payload in mode 0; a null result throws
                    // NullPointerException at the getClass check.
                    android.content.SharedPreferences t = ((android.content.Context) target).getSharedPreferences((String) payload, 0);
                    t.getClass();
                    return t;
                }
                case 7: {
                    SourceObserver s = (SourceObserver) payload;
                    ((ChainedTask) target).source.subscribe(s);
                    return kotlin.Unit.INSTANCE;
                }
                case 8: {
                    // The payload's value must be a String, since it becomes the base URL of the
                    // service.
                    String baseUrl = (String) ((SerializerRegistry) payload).value;
                    android.content.Context context = (android.content.Context) target;
                    context.getClass();
                    OkHttpBuilder builder = new OkHttpBuilder();
                    TrustConfig securityConfig = new TrustConfig(9);
                    // One FallbackTrustManager instance backs the TLS context and is handed to the
                    // builder together with the socket factory made from that context.
                    FallbackTrustManager fallbackTrustManager = new FallbackTrustManager(context, securityConfig);
                    // getInstance and init can throw checked security exceptions, which the outer
                    // catch passes on unwrapped.
                    SSLContext sslContext = SSLContext.getInstance("TLS");

                    // Null key managers and a null random source make SSLContext fall back to the
                    // platform defaults.
                    sslContext.init(null, new TrustManager[]{fallbackTrustManager}, null);
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                    socketFactory.getClass();
                    builder.setSslSocketFactory(socketFactory, fallbackTrustManager);

                    // Connect, read and write timeouts are each 60 seconds.
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    builder.connectTimeout(60L, timeUnit);
                    builder.readTimeout(60L, timeUnit);
                    builder.writeTimeout(60L, timeUnit);

                    NetworkClient httpClient = new NetworkClient(builder);
                    HttpUrlBuilder urlBuilder = new HttpUrlBuilder(0);
                    urlBuilder.setBaseUrl(null, baseUrl);
                    ServiceUrl httpUrl = urlBuilder.build();

                    // The returned ApiServiceImpl is built on a ServiceConfig that combines the
                    // configured client with the built URL.
                    ServiceConfig serviceConfig = new ServiceConfig(26, httpClient, httpUrl);
                    return new ApiServiceImpl(serviceConfig);
                }
                // Same lookup as case 0, falling back to the UsefulSimpleProductListScreen
                // factory.
                case 9: {
                    SavedStateOwner activityVmOwner = null;
                    ViewModelStoreValue voSrc = (ViewModelStoreValue) ((EventRecorder) payload).getValue();
                    if (voSrc instanceof SavedStateOwner) {
                        activityVmOwner = (SavedStateOwner) voSrc;
                    }
                    ViewModelFactory fromActivity;
                    if (activityVmOwner != null) {
                        fromActivity = activityVmOwner.getDefaultViewModelProviderFactory();
                        if (fromActivity != null) {
                            return fromActivity;
                        }
                    }
                    return ((UsefulSimpleProductListScreen) target).getDefaultViewModelProviderFactory();
                }
                case 10: {
                    ((HostView) target).removeOnAttachStateChangeListener((ViewAttachListener) payload);
                    return kotlin.Unit.INSTANCE;
                }
                case 11: {
                    ((EventQueue) target).enqueue((QueuedEvent) payload);
                    return kotlin.Unit.INSTANCE;
                }
                // Wraps only the event's data map in Params under the fixed name sdkInfo, unlike
                // case 16, which uses the event's own name.
                case 12: {
                    ReviewSink sink = ((ReviewTracker) target).sink;
                    ReviewAnalyticsEvent e = (ReviewAnalyticsEvent) payload;
                    // Throws NullPointerException if the tracker's sink is null.
                    sink.getClass();
                    Map<String, Object> data = e.eventData;
                    return new Params("sdkInfo", data);
                }
                case 13: {
                    ((io.sentry.android.sqlite.d) target).a.v((String) payload);
                    return kotlin.Unit.INSTANCE;
                }
                case 14: {
                    ((io.sentry.android.sqlite.d) target).a.G0((Object[]) payload);
                    return kotlin.Unit.INSTANCE;
                }
                case 15: {
                    io.sentry.android.sqlite.d d = (io.sentry.android.sqlite.d) target;
                    return d.a.X0((SdkCallbackAdapter) payload);
                }
                case 16: {
                    UpdateSink sink = ((UpdateTracker) target).sink;
                    UpdateStartEvent e = (UpdateStartEvent) payload;
                    // As in case 12, a null sink throws NullPointerException before any Params are
                    // built.
                    sink.getClass();
                    String eventName = e.eventName;
                    Map<String, Object> data = e.eventData;
                    return new Params(eventName, data);
                }
                // Stores one metrics event. The first call on a preference also starts a
                // background task and makes sure the periodic send job exists.
                case 17: {
                    BooleanPreference preference = (BooleanPreference) target;
                    // The scheduled flag makes this setup run once per preference. It is set only
                    // after scheduling completes, so a thrown error leaves it false and the next
                    // call repeats the setup.
                    if (!preference.scheduled) {
                        ScheduleCallback cb = new ScheduleCallback(preference, 28);
                        // Wraps ScheduleCallback 28 in a deferred source, runs it on the io
                        // scheduler and subscribes ResultCallback variants 5 and 6 for success and
                        // error.
                        DeferredSource flowable = new DeferredSource(cb, 1);
                        TaskScheduler io = SchedulerProvider.ioScheduler();
                        ChainedTask flow = new ChainedTask((SourceBase) flowable, io);
                        ResultCallback onNext = new ResultCallback(preference, 5);
                        ResultCallback onError = new ResultCallback(preference, 6);
                        flow.subscribe(new FlowPair(onNext, onError));
                        android.content.Context ctx = ((ProfileRepository) preference.profileRepository).context;
                        Object scheduler = ctx.getSystemService(android.app.job.JobScheduler.class);
                        // A null JobScheduler throws NullPointerException here.
                        scheduler.getClass();
                        android.app.job.JobScheduler jobScheduler = (android.app.job.JobScheduler) scheduler;

                        List jobs = jobScheduler.getAllPendingJobs();
                        jobs.getClass();

                        // Looks for a pending job with the fixed id 88123556, the same id the new
                        // job is given, so an already pending job is not scheduled twice.
                        boolean alreadyScheduled = false;
                        if (!(jobs instanceof Collection) || !jobs.isEmpty()) {
                            for (Object o : jobs) {
                                if (((android.app.job.JobInfo) o).getId() == 88123556) {
                                    alreadyScheduled = true;
                                    break;
                                }
                            }
                        }

                        if (!alreadyScheduled) {
                            ComponentName component = new ComponentName(ctx, SendMetricsEventJobService.class);
                            Object builder = new android.app.job.JobInfo.Builder(88123556, component);
                            TimeUtilsCompanion companion = TimeUtils.Companion;
                            // 1440 minutes converts to a period of 24 hours, 86,400,000
                            // milliseconds.
                            long period = TimeUtils.toMillis(DurationMath.toDuration(1440, TimeUnitKind.MINUTES));
                            android.app.job.JobInfo.Builder jobBuilder = ((android.app.job.JobInfo.Builder) builder).setPeriodic(period);
                            // Persisted, so the job stays scheduled across a device reboot.
                            jobBuilder.setPersisted(true);
                            android.app.job.JobInfo jobInfo = jobBuilder.build();
                            jobScheduler.schedule(jobInfo);
                        }
                        // Set even when the job was already pending, because the check above has
                        // confirmed it exists.
                        preference.scheduled = true;
                    }
                    EventDispatcher dispatcher = (EventDispatcher) preference.dispatcher;
                    Params params = (Params) payload;
                    params.getClass();
                    DelegateHost host = (DelegateHost) dispatcher.host;

                    // Each stored row gets a fresh random UUID, and the event is stored as UTF-8
                    // bytes of its serialized JSON.
                    String uuidStr = UUID.randomUUID().toString();
                    uuidStr.getClass();
                    String jsonStr = EventSerializer.serialize(params);
                    Charset utf8 = Charsets.UTF_8;
                    byte[] jsonBytes = jsonStr.getBytes(utf8);
                    jsonBytes.getClass();

                    // The database is read through the Lazy2 at every step below rather than held
                    // in a local.
                    Lazy2 dbLazy = (Lazy2) ((FieldDescriptorBuilder) host.builder).database;
                    ContentValues cv = new ContentValues();
                    cv.put("uuid", uuidStr);
                    cv.put("metrics_event", jsonBytes);

                    long rowId;
                    // The insert runs in a non-exclusive transaction. On failure, the finally
                    // block ends the transaction and the error is rethrown as DatabaseException
                    // with the original as cause. On success, the transaction is ended after the
                    // block, so endTransaction runs once on either path.
                    try {
                        ((SQLiteDatabase) dbLazy.getValue()).beginTransactionNonExclusive();
                        rowId = ((SQLiteDatabase) dbLazy.getValue()).insert("metrics_event_table", null, cv);
                        ((SQLiteDatabase) dbLazy.getValue()).setTransactionSuccessful();
                    } catch (Throwable t) {
                        try {
                            throw new DatabaseException("Interaction with database failed", t);
                        } finally {
                            ((SQLiteDatabase) dbLazy.getValue()).endTransaction();
                        }
                    }
                    ((SQLiteDatabase) dbLazy.getValue()).endTransaction();

                    // SQLiteDatabase.insert signals a failed insert with -1 rather than an
                    // exception, so that case becomes a DatabaseException naming the UUID, e.g.
                    // Saving error MetricsEventUuid(value=<uuid>).
                    if (rowId == -1L) {
                        String wrappedId = "MetricsEventUuid(value=" + uuidStr + ")";
                        String errMsg = "Saving error " + String.valueOf(wrappedId);
                        throw new DatabaseException(errMsg, null);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    // Any kind outside 0 to 17 unbinds the payload connection using the target's
                    // state.
                    sc = (android.content.ServiceConnection) payload;
                    ServiceUnbinder.unbind(((UpdateStateFlow) target).state, sc);
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // Rethrows the original throwable, checked ones included, without wrapping; the throw
            // statement is never reached because sneakyThrow always throws.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to the type parameter T is unchecked, so a checked Throwable passes through as if
     * it were unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
