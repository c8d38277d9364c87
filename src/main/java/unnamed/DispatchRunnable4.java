/*
 * A Runnable that performs one of 29 numbered actions, or a default one, on two stored objects,
 * with the action chosen by an integer id. The actions include forwarding media metrics, swapping
 * video surfaces, sorting the active network into a type code, focusing input fields, notifying
 * listeners, releasing latches after work, driving a serial executor and building and posting a
 * non-fatal crash report. run casts first and second to whatever the chosen case expects. Anything
 * thrown, checked exceptions included, leaves run unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import com.vk.id.captcha.web.VKCaptchaWebViewActivity;

import io.appmetrica.analytics.impl.Jg;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.impl.Rg;
import io.appmetrica.analytics.impl.U9;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.talvira.app.screens.account.PhoneAuthorizationYandexPhoneScreen;
import ru.talvira.app.screens.account.RestorePasswordScreen;
import ru.talvira.app.screens.order.OrderCancelReasonScreen;
import ru.talvira.app.ui.PhoneEditBox;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 28, negatives included, goes to the default
     * case, which treats first as a VKCaptchaWebViewActivity.
     */
    public final int id;

    /**
     * Usually the object acted on. Its real type is fixed only by the case chosen by id, so a
     * mismatch surfaces as a ClassCastException when run executes.
     */
    public final Object first;

    /**
     * The argument for the action, typed by the case just as first is; a few cases (3, 5, 6) use
     * it as the receiver or context instead.
     */
    public final Object second;

    /**
     * Nothing is checked here; the caller must pair each id with objects of the types that case
     * casts to.
     */
    public DispatchRunnable4(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.id;
        // The local names are crossed over: obj holds second and obj2 holds first, so in most
        // cases obj2 is the receiver.
        Object obj = this.second;
        Object obj2 = this.first;
        try {
            switch (i) {
                case 0:
                    // Cases 0 and 1 pass the handler and a metrics object, or a playback state
                    // event, to static callbacks on MediaMetricsHandler.
                    MediaMetricsHandler.onPlaybackMetrics((MediaMetricsHandler) obj2, (PlaybackMetrics) obj);
                    return;
                case 1:
                    MediaMetricsHandler.onPlaybackStateEvent((MediaMetricsHandler) obj2, (PlaybackStateEvent) obj);
                    return;
                case 2:
                    ((ValueConsumer) obj2).accept((ConsumedValue) obj);
                    return;
                case 3:
                    // The roles are reversed here: first is the payload and second is the
                    // receiver.
                    EventPayload eventPayload = (EventPayload) obj2;
                    ((PayloadReceiver) obj).receive(eventPayload);
                    return;
                // The Surface is released before the SurfaceTexture it was built on.
                case 4:
                    ((Surface) obj2).release();
                    ((SurfaceTexture) obj).release();
                    return;
                // Registers a MultiReceiver that wraps the tracker with tag 6, so
                // connectivity-change broadcasts reach the tracker; second supplies the Context.
                case 5:
                    Context context = (Context) obj;
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    context.registerReceiver(new MultiReceiver((NetworkStateTracker) obj2, 6), intentFilter);
                    return;
                // Reduces the active connection to an integer code for the tracker: 0 if there is
                // no ConnectivityManager or the lookup is refused, and 1 if there is no
                // connection. Otherwise getType 1 gives 2, 6 gives 5 and 9 gives 7; types 0, 4 and
                // 5 are graded by subtype; any other type gives 8.
                case 6:
                    MultiReceiver multiReceiver = (MultiReceiver) obj2;
                    Context context2 = (Context) obj;
                    NetworkStateTracker networkStateTracker = (NetworkStateTracker) multiReceiver.target;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                    // Maps the active connection to the tracker's network type codes; 0 when unknown
                    int networkType = 0;
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo = null;
                        boolean permitted = true;
                        // A SecurityException from getActiveNetworkInfo is swallowed, and the code
                        // stays 0 instead of aborting the dispatch.
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            permitted = false;
                        }
                        if (permitted) {
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                networkType = 1;
                            } else {
                                int type = activeNetworkInfo.getType();
                                if (type == 1) {
                                    networkType = 2;
                                } else if (type == 6) {
                                    networkType = 5;
                                } else if (type == 9) {
                                    networkType = 7;
                                } else if (type != 0 && type != 4 && type != 5) {
                                    networkType = 8;
                                } else {
                                    // Subtypes 1 and 2 give 3; most subtypes from 3 to 17 give 4;
                                    // 13 gives 5 and 18 gives 2. Subtype 20 gives 9 only on API 29
                                    // and later and otherwise leaves the code at 0. Any subtype
                                    // not listed gives 6.
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    // On API 31 and later, code 5 is not reported straight away;
                    // DisplayInfoHelper.register is called instead and the tracker is not updated
                    // here. Every other code, on any API level, goes straight to
                    // onNetworkTypeChanged.
                    if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                        DisplayInfoHelper.register(context2, networkStateTracker);
                        return;
                    } else {
                        networkStateTracker.onNetworkTypeChanged(networkType);
                        return;
                    }
                case 7:
                    O0.a((O0) obj2, (PluginErrorDetails) obj);
                    return;
                // Asks the scroll view to bring the scroll anchor into view and then the bottom
                // block, each through the delayed helper, so the bottom block is the last request.
                case 8:
                    NestedScrollView nestedScrollView = (NestedScrollView) obj2;
                    BaseScreenFragment baseScreenFragment = (OrderCancelReasonScreen) obj;
                    ViewUtils.scrollToViewDelayed(((OrderCancelReasonBinding) baseScreenFragment.getBinding()).scrollAnchor, nestedScrollView);
                    ViewUtils.scrollToViewDelayed(((OrderCancelReasonBinding) baseScreenFragment.getBinding()).bottomBlock, nestedScrollView);
                    return;
                // Moves the cursor to the end of the phone number and opens the keyboard only when
                // requestFocus succeeds. A null text counts as length 0, so the cursor goes to
                // position 0.
                case 9:
                    PhoneAuthorizationBinding phoneAuthorizationBinding = (PhoneAuthorizationBinding) obj2;
                    PhoneAuthorizationYandexPhoneScreen phoneAuthorizationYandexPhoneScreen = (PhoneAuthorizationYandexPhoneScreen) obj;
                    KProperty[] kPropertyArr = PhoneAuthorizationYandexPhoneScreen.delegatedProperties;
                    PhoneEditBox phoneEditBox = phoneAuthorizationBinding.phoneInput;
                    if (phoneEditBox.requestFocus()) {
                        CharSequence text = phoneEditBox.getText();
                        phoneEditBox.setSelection(text != null ? text.length() : 0);
                        ViewUtils.showKeyboard(phoneAuthorizationYandexPhoneScreen, phoneEditBox);
                        return;
                    }
                    return;
                // Cases 10, 11 and 12 hand a bitmap or a pending surface request to the player
                // view, the surface handler or the preview view that the flow sink targets.
                case 10:
                    PlayerView.a((PlayerView) obj2, (Bitmap) obj);
                    return;
                case 11:
                    ((SurfaceRequestHandler) obj2).provideSurface((PendingSurfaceRequest) obj);
                    return;
                case 12:
                    FlowSink flowSink = (FlowSink) obj2;
                    PendingSurfaceRequest surfaceRequest = (PendingSurfaceRequest) obj;
                    ((PreviewView) flowSink.target).l.j(surfaceRequest);
                    return;
                // Each registered listener gets the snapshot with false while the hub's lock is
                // held. Any code that changes the list under the same lock therefore cannot alter
                // it during the loop.
                case 13:
                    ListenerHub listenerHub = (ListenerHub) obj2;
                    StateSnapshot stateSnapshot = (StateSnapshot) obj;
                    synchronized (listenerHub.lock) {
                        Iterator it = ((ArrayList<StateListener>) listenerHub.listeners).iterator();
                        while (it.hasNext()) {
                            ((StateListener) it.next()).onStateChanged(stateSnapshot, false);
                        }
                    }
                    return;
                case 14:
                    ((MessageTarget) obj2).deliver((TargetMessage) obj);
                    return;
                // Asks the registry's uploader to send the transport context at Priority.HIGHEST,
                // passing 1 as its second argument. The latch in second is then counted down.
                case 15:
                    ScheduledUpload scheduledUpload = (ScheduledUpload) obj2;
                    CountDownLatch countDownLatch = (CountDownLatch) obj;
                    try {
                        UploadContext uploadContext = scheduledUpload.transportContext;
                        Priority priority = Priority.HIGHEST;
                        PrioritizedContext prioritizedContext = uploadContext.base.withPriority(priority);
                        TransportRegistry.getInstance().uploader.upload(prioritizedContext, 1);
                    } catch (Exception unused) {
                        // upload failures are ignored; the latch is released either way
                    }
                    countDownLatch.countDown();
                    return;
                case 16:
                    ((FontCallback) obj2).onFontRetrieved((Typeface) obj);
                    return;
                case 17:
                    RestorePasswordScreen restorePasswordScreen = (RestorePasswordScreen) obj2;
                    PhoneEditBox phoneEditBox2 = (PhoneEditBox) obj;
                    KProperty[] kPropertyArr2 = RestorePasswordScreen.delegatedProperties;
                    ViewUtils.showKeyboard(restorePasswordScreen, phoneEditBox2);
                    return;
                // Builds a new Surface on the incoming texture, stores both on the holder and
                // points every session's output at the new surface. Only after that does it
                // release the previous texture and surface, so no output is left on a released
                // surface; either may be null the first time.
                case 18:
                    VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) obj2;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                    SurfaceTexture surfaceTexture2 = videoSurfaceHolder.surfaceTexture;
                    Surface surface = videoSurfaceHolder.surface;
                    Surface surface2 = new Surface(surfaceTexture);
                    videoSurfaceHolder.surfaceTexture = surfaceTexture;
                    videoSurfaceHolder.surface = surface2;
                    Iterator<AnalyticsSession> it2 = ((CopyOnWriteArrayList<AnalyticsSession>) videoSurfaceHolder.listeners).iterator();
                    while (it2.hasNext()) {
                        AnalyticsSession next = it2.next();
                        next.output.setVideoSurface(surface2);
                    }
                    if (surfaceTexture2 != null) {
                        surfaceTexture2.release();
                    }
                    if (surface != null) {
                        surface.release();
                        return;
                    }
                    return;
                // The consumer is read from the AtomicReference when this runs, not when the task
                // is created, so whichever consumer is current at that moment gets the wrapped
                // result.
                case 19:
                    CaptureResult captureResult = (CaptureResult) obj2;
                    ((ResultConsumer) ((AtomicReference) obj).get()).accept(new ResultEnvelope(captureResult));
                    return;
                // Clears the pending request and its target only when the session still holds this
                // exact request object, so a newer request is left in place. Any pending update
                // task is cancelled and dropped whether or not the request matched.
                case 20:
                    SurfaceSession surfaceSession = (SurfaceSession) obj2;
                    PendingSurfaceRequest request = (PendingSurfaceRequest) obj;
                    PendingSurfaceRequest currentRequest = surfaceSession.pendingRequest;
                    if (currentRequest != null && currentRequest == request) {
                        surfaceSession.pendingRequest = null;
                        surfaceSession.pendingTarget = null;
                    }
                    UpdateCallbackTask updateCallbackTask = surfaceSession.updateTask;
                    if (updateCallbackTask != null) {
                        updateCallbackTask.cancel();
                        surfaceSession.updateTask = null;
                        return;
                    }
                    return;
                // Cancels the coroutine scopes of both holders, with no cause.
                case 21:
                    CameraStateHolder cameraStateHolder = (CameraStateHolder) obj2;
                    CameraStateHolder cameraStateHolder2 = (CameraStateHolder) obj;
                    CoroutineScopes.cancel((ScopeHandle) cameraStateHolder.scope, null);
                    CoroutineScopes.cancel((ScopeHandle) cameraStateHolder2.scope, null);
                    return;
                // The finally block counts the latch down even when the wrapped runnable throws,
                // so a thread waiting on it is released either way.
                case 22:
                    DispatchRunnable2 dispatchRunnable2 = (DispatchRunnable2) obj2;
                    CountDownLatch countDownLatch2 = (CountDownLatch) obj;
                    try {
                        dispatchRunnable2.run();
                        return;
                    } finally {
                        countDownLatch2.countDown();
                    }
                // Submits the page state, with mode 3, to the view-pager holder stored in the
                // typeface ref.
                case 23:
                    TypefaceRef typefaceRef = (TypefaceRef) obj2;
                    PageState pageState = (PageState) obj;
                    ((ViewPagerHolder) typefaceRef.holder).submit(pageState, 3);
                    return;
                // Sends the throwable in second as a non-fatal crash report. If the tracer core is
                // disabled, or its settings are missing or disabled, nothing is sent and control
                // drops to the "Tracer is disabled" path at the end of this case.
                case 24:
                    NonFatalTracer nonFatalTracer = (NonFatalTracer) obj2;
                    Throwable th = (Throwable) obj;
                    nonFatalTracer.getClass();
                    th.getClass();
                    TracerCore tracerCore = nonFatalTracer.core;
                    if (!tracerCore.disabled) {
                        TracerSettings settings = tracerCore.getSettings();
                        if (settings == null || settings.isDisabled()) {
                            tracerCore.disabled = true;
                        } else {
                            // A limited CRASH_REPORT feature ends the case early without marking
                            // anything disabled.
                            if (nonFatalTracer.featureLimits.isLimited("CRASH_REPORT")) {
                                SentryLogcatAdapter.d("Tracer", "Feature CRASH_REPORT limited");
                                return;
                            }
                            CrashUploader crashUploader = nonFatalTracer.uploader;
                            LogRecorder logRecorder = nonFatalTracer.logRecorder;
                            List logs;
                            // The recent log entries and the tags are each copied under their own
                            // lock. The report is then built from stable snapshots while other
                            // threads keep writing.
                            synchronized ((EntryBuffer) logRecorder.entries) {
                                logs = CollectionsKt.o0((EntryBuffer) logRecorder.entries);
                            }
                            TagStore tagStore = nonFatalTracer.core.tagStore;
                            tagStore.getClass();
                            MutableCartItems tagItems = CartItemsBuilder.create();
                            synchronized (tagStore.tags) {
                                for (Map.Entry entry : (Set<Map.Entry>) tagStore.tags.entrySet()) {
                                    tagItems.add(((String) entry.getKey()) + "=" + ((String) entry.getValue()));
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                            MutableCartItems tags = CartItemsBuilder.build(tagItems);
                            crashUploader.getClass();
                            logs.getClass();
                            tags.getClass();
                            String token;
                            // Without a lib token the report is dropped after a log line; this
                            // happens before any pending drop records are claimed, so none of them
                            // are affected.
                            try {
                                token = crashUploader.core.getLibToken();
                                if (token == null) {
                                    throw new IllegalStateException("No lib token");
                                }
                            } catch (Exception e) {
                                SentryLogcatAdapter.d("Tracer", "No lib token");
                                return;
                            }
                            String hostToken = HostTokens.getHostAppToken(crashUploader.core.context);
                            TracerCore uploaderCore = crashUploader.core;
                            // The upload bean is a JSON object built from the context, the
                            // environment, the default category and the current time; the tag list
                            // is passed only when it is non-empty and null otherwise.
                            String jSONObject = UploadBeanFactory.create(uploaderCore.context, (TracerEnvironment) uploaderCore.environment.getValue(), ReportCategory.DEFAULT, new Date(), null, !tags.isEmpty() ? tags : null).toString();
                            jSONObject.getClass();
                            StringBuilder sb = new StringBuilder();
                            StackTraceElement[] stackTrace = th.getStackTrace();
                            stackTrace.getClass();
                            StackTraceFormatter.appendThrowable(th, sb, 0, "", stackTrace, 0, new IdentityHashMap());
                            byte[] stackBytes = CompressionUtils.gzip(sb.toString());
                            String logText = null;
                            if (!logs.isEmpty()) {
                                StringBuilder sb2 = new StringBuilder();
                                // Each log entry becomes a line such as "#0 <time> | message". A
                                // colon is inserted before the last two characters of the
                                // formatted time, so a value ending in +0300 would be written as
                                // +03:00.
                                int i4 = 0;
                                for (Object obj3 : logs) {
                                    int i5 = i4 + 1;
                                    LogEntry logEntry = (LogEntry) obj3;
                                    logEntry.getClass();
                                    sb2.append("#");
                                    sb2.append(String.valueOf(i4));
                                    sb2.append(" ");
                                    String format = LogTimeFormat.formatter.format(new Date(logEntry.timestamp));
                                    int length = format.length();
                                    int i6 = length - 2;
                                    sb2.append((CharSequence) format, 0, i6);
                                    sb2.append(':');
                                    sb2.append((CharSequence) format, i6, length);
                                    sb2.append(" | ");
                                    sb2.append(logEntry.message);
                                    sb2.append("\n");
                                    i4 = i5;
                                }
                                logText = sb2.toString();
                            }
                            byte[] logBytes = logText != null ? CompressionUtils.gzip(logText) : null;
                            // Claims the pending drop records for this upload; they are restored if it fails
                            DropsStore dropsStore = (DropsStore) ((LazyValue) crashUploader.core.dropsHolder.store).getValue();
                            RequestPartsKt state = dropsStore.state;
                            Collection drops;
                            // Two fast paths skip the lock: a loaded but empty store, and a store
                            // already in the sending state, whose records belong to another
                            // upload; both yield no drops. Under the lock the state is checked
                            // again. An unloaded store is read from its file. A non-empty set has
                            // its file renamed to the sending file and the state set to
                            // SendingDrops; an empty one becomes LoadedDrops. Any other state
                            // throws.
                            if ((state instanceof LoadedDrops) && ((LoadedDrops) state).items.isEmpty()) {
                                drops = EmptyList.INSTANCE;
                            } else {
                                if (state instanceof SendingDrops) {
                                    drops = EmptyList.INSTANCE;
                                } else {
                                    synchronized (dropsStore.lock) {
                                        RequestPartsKt currentState = dropsStore.state;
                                        if (currentState instanceof UnloadedDrops || currentState instanceof LoadedDrops) {
                                            List items = currentState instanceof UnloadedDrops ? dropsStore.readAll() : ((LoadedDrops) currentState).items;
                                            if (!((Collection) items).isEmpty()) {
                                                dropsStore.file.renameTo(dropsStore.sendingFile);
                                                dropsStore.state = new SendingDrops(items);
                                            } else {
                                                dropsStore.state = new LoadedDrops(EmptyList.INSTANCE);
                                            }
                                            drops = (Collection) items;
                                        } else if (currentState instanceof SendingDrops) {
                                            drops = EmptyList.INSTANCE;
                                        } else {
                                            throw new UnexpectedStateException(0);
                                        }
                                    }
                                }
                            }
                            // An empty set of drops is left out of the request entirely; otherwise
                            // each record becomes an event, reason and count object in a JSON
                            // array.
                            Collection collection = !drops.isEmpty() ? drops : null;
                            String dropsJson = null;
                            if (collection != null) {
                                JSONArray jSONArray = new JSONArray();
                                Iterator it3 = collection.iterator();
                                while (it3.hasNext()) {
                                    DropRecord dropRecord = (DropRecord) it3.next();
                                    JSONObject jSONObject2 = new JSONObject();
                                    jSONObject2.put("event", dropRecord.event);
                                    jSONObject2.put("reason", dropRecord.reason);
                                    jSONObject2.put("count", dropRecord.count);
                                    jSONArray.put(jSONObject2);
                                }
                                dropsJson = jSONArray.toString();
                            }
                            // The URL is the configured endpoint plus api/crash/upload, with
                            // crashToken always added and crashHostAppToken added only when a host
                            // token exists.
                            Object endpointUrl = ((ConfigValue) crashUploader.core.endpoint.urlHolder).value;
                            endpointUrl.getClass();
                            Uri.Builder buildUpon = Uri.parse((String) endpointUrl).buildUpon();
                            buildUpon.appendEncodedPath("api/crash/upload");
                            buildUpon.appendQueryParameter("crashToken", token);
                            if (hostToken != null) {
                                buildUpon.appendQueryParameter("crashHostAppToken", hostToken);
                            }
                            String uploadUrl = buildUpon.toString();
                            uploadUrl.getClass();
                            // Every request carries the three fixed type, format and severity
                            // fields, the gzipped stack trace and the JSON upload bean. The logs
                            // and drops parts are added only when there is data for them.
                            MultipartBuilder multipartBuilder = new MultipartBuilder(2);
                            multipartBuilder.addField("type", "NON_FATAL");
                            multipartBuilder.addField("format", "JVM_STACKTRACE");
                            multipartBuilder.addField("severity", "NON_FATAL");
                            multipartBuilder.addPart("stackTrace", "stack.gzip", new HttpBody("application/octet-stream", stackBytes));
                            multipartBuilder.addPart("uploadBean", null, HttpBodies.ofString("application/json; charset=utf-8", jSONObject));
                            if (logBytes != null) {
                                multipartBuilder.addPart("logs", "logs.gzip", new HttpBody("application/octet-stream", logBytes));
                            }
                            if (dropsJson != null) {
                                multipartBuilder.addPart("drops", "drops.json", HttpBodies.ofString("application/json", dropsJson));
                            }
                            RandomHolder.companion.getClass();
                            // The boundary is twelve dashes followed by the random long as 16
                            // zero-padded hex digits; for example, 255 gives
                            // "------------00000000000000ff". A negative long prints as its
                            // two's-complement hex, which is still 16 digits.
                            String format2 = String.format("------------%016x", Arrays.copyOf(new Object[]{Long.valueOf(RandomHolder.generator.nextLong())}, 1));
                            List parts = CollectionsKt.o0(multipartBuilder.parts);
                            MultipartBody multipartBody = new MultipartBody(format2, parts);
                            HttpRequest httpRequest = new HttpRequest(uploadUrl, multipartBody);
                            HttpResponse response;
                            IOException failure;
                            // If the request cannot be sent, the claimed drops are handed back to
                            // the store through restore, so a later report can carry them.
                            try {
                                response = ((HttpClient) crashUploader.network.client.getValue()).execute(httpRequest);
                            } catch (IOException e5) {
                                SentryLogcatAdapter.e("ru.ok.tracer", "Tracer crash report failed", e5);
                                ((DropsStore) ((LazyValue) crashUploader.core.dropsHolder.store).getValue()).restore(drops);
                                return;
                            }
                            try {
                                // The content type and decoded body go to the response listener
                                // before the status is checked. Any code other than 200 is then
                                // turned into an IOException.
                                int code = response.code;
                                String message = response.message;
                                HttpBody body = response.body;
                                String contentType = body.contentType;
                                byte[] bytes = body.bytes;
                                String bodyText = bytes != null ? StringsKt.decodeToString(bytes) : null;
                                crashUploader.responseListener.onResponse(contentType, bodyText);
                                if (code != 200) {
                                    throw new IOException("HTTP " + code + " " + message);
                                }
                                Unit unit2 = Unit.INSTANCE;
                                try {
                                    response.close();
                                } catch (Exception ignored) {
                                    // the report was already accepted, so the drops stay sent
                                }
                                return;
                            } catch (Throwable th2) {
                                try {
                                    Closer.closeFinally(response, th2);
                                    throw th2;
                                } catch (IOException e6) {
                                    failure = e6;
                                }
                            }
                            SentryLogcatAdapter.e("ru.ok.tracer", "Tracer crash report failed", failure);
                            ((DropsStore) ((LazyValue) crashUploader.core.dropsHolder.store).getValue()).restore(drops);
                            return;
                        }
                    }
                    // Reached when the core was already disabled or has just been disabled for
                    // missing or disabled settings; the tracer itself is then marked disabled too.
                    Log.d("Tracer", "Tracer is disabled");
                    nonFatalTracer.disabled = true;
                    return;
                // scheduleNext runs in finally, so the serial executor moves on to its next task
                // even if this one throws.
                case 25:
                    Runnable runnable = (Runnable) obj2;
                    SerialExecutor serialExecutor = (SerialExecutor) obj;
                    try {
                        runnable.run();
                        return;
                    } finally {
                        serialExecutor.scheduleNext();
                    }
                // Cases 26 and 27 forward the analytics objects to the two static U9.a overloads.
                case 26:
                    U9.a((U9) obj2, (Jg) obj);
                    return;
                case 27:
                    U9.a((Jg) obj2, (Rg) obj);
                    return;
                // The thread-local flag is true only while the runnable runs on this thread. It is
                // cleared with remove rather than set to false, so no value stays on the thread
                // afterwards.
                case 28:
                    MainThreadScope mainThreadScope = (MainThreadScope) obj2;
                    Runnable runnable2 = (Runnable) obj;
                    mainThreadScope.insideTask.set(true);
                    try {
                        runnable2.run();
                        return;
                    } finally {
                        ThreadLocal threadLocal = mainThreadScope.insideTask;
                        threadLocal.remove();
                    }
                // Every id not matched above lands here and passes the String in second to the
                // captcha activity's static handler.
                default:
                    VKCaptchaWebViewActivity.k((VKCaptchaWebViewActivity) obj2, (String) obj);
                    return;
            }
        } catch (Throwable throwable) {
            // Written as a throw so the compiler sees this path end; sneakyThrow never returns
            // normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown as it is, with no wrapper.
        throw (T) throwable;
    }
}
