/*
 * One callback object that implements many unrelated listener interfaces. Each instance holds a
 * type code and two untyped references, first and second, which every method casts to the classes
 * it expects. Methods with a single behaviour never read type. The then, create,
 * onPlacemarkCreated, consume, onRefresh and onSuccess methods switch on type, and unlisted values
 * fall to their default branch. The type passed to the constructor must therefore match the
 * interface method that will be invoked, and first and second must have the classes that branch
 * casts to, or the casts fail when the callback fires.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseCommonRegistrar;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PlacemarkCreatedCallback;
import com.yandex.mapkit.map.PlacemarkMapObject;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.fragment.FragmentLifecycleIntegration;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;
import ru.rustore.sdk.review.model.ReviewInfo;
import ru.talvira.app.App;
import ru.talvira.app.screens.catalog.ACatalogItemScreen;
import ru.talvira.app.screens.favorites.SelectPharmMapScreen;
import ru.talvira.app.screens.pharmacies.AMapV2Screen;
import ru.talvira.app.screens.profile.AnOwnReviewScreen;
import ru.talvira.app.screens.reminder.ReminderListScreen;
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen;

/**
 * Shared callback; {@code type} selects the behaviour of the methods that handle more than one case.
 */
public final class SwitchCallback implements ActionHandler2, PlacemarkCreatedCallback, io.sentry.Sentry.OptionsConfiguration, EmitterSource, ComponentFactory, ActionConsumer, ResultCallback4, OnCompleteListener, TaskContinuation, SuccessListener, IterationListener, ResultListener, NodeConsumer, UpdateListener, ReadyCheck, RefreshListener, DatabaseFunction, ValueTransformer {
    public final Object first;
    public final Object second;
    /**
     * Case selector. It is compared only in switch statements, each of which has a default branch
     * for unlisted values.
     */
    public final int type;

    public SwitchCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(Object obj) {
        // Reports a downstream format change to the given listener, using the dispatcher's window
        // index and media period id together with the load data held in second.
        MediaEventDispatcher mediaEventDispatcher = (MediaEventDispatcher) this.first;
        MediaLoadData mediaLoadData = (MediaLoadData) this.second;
        ((MediaSourceListener) obj).onDownstreamFormatChanged(mediaEventDispatcher.windowIndex, mediaEventDispatcher.mediaPeriodId, mediaLoadData);
    }

    @Override
    public Object apply(Object obj) {
        // Loads stored events for the transport context from the database, up to loadBatchSize in
        // total, then attaches each event's metadata rows and returns the list.
        EventStore eventStore = (EventStore) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        EventStoreConfig eventStoreConfig = eventStore.config;
        // The context's own priority is read first and may take the whole batch.
        ArrayList events = eventStore.loadEvents(sQLiteDatabase, transportContext, eventStoreConfig.loadBatchSize);
        // Other priorities are tried in enum order, and each is asked only for the room left. For
        // example, with a batch size of 100 and 60 events already loaded, the next priority is
        // asked for 40. The loop ends as soon as the room reaches zero.
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                int size = eventStoreConfig.loadBatchSize - events.size();
                if (size <= 0) {
                    break;
                }
                events.addAll(eventStore.loadEvents(sQLiteDatabase, transportContext.withPriority(priority), size));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds the selection as a comma-separated id list with no trailing comma; ids 5, 9 and
        // 12 give event_id IN (5,9,12). With no events the text is event_id IN ().
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i2 = 0; i2 < events.size(); i2++) {
            sb.append(((StoredEvent) events.get(i2)).id);
            if (i2 < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Metadata rows are grouped by event id into sets of name/value entries. The cursor is
            // closed in the finally block even if reading a row throws.
            while (query.moveToNext()) {
                long j = query.getLong(0);
                Set set = (Set) hashMap.get(j);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(j, set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Each event that has metadata is replaced in place through the list iterator with a copy
        // that keeps its id and context and adds every metadata entry. Events without rows stay as
        // they were loaded, and the list order is unchanged.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long j2 = storedEvent.id;
            if (hashMap.containsKey(j2)) {
                EventRecordBuilder eventRecordBuilder = storedEvent.event.toBuilder();
                Set<MetadataEntry> set2 = (Set) hashMap.get(j2);
                for (MetadataEntry metadataEntry : set2) {
                    eventRecordBuilder.addMetadata(metadataEntry.key, metadataEntry.value);
                }
                TransportContext transportContext2 = storedEvent.context;
                EventRecord eventRecord = eventRecordBuilder.build();
                listIterator.set(new StoredEvent(j2, transportContext2, eventRecord));
            }
        }
        return events;
    }

    @Override
    public void subscribe(ResultEmitter resultEmitter) {
        // Connects the network manager: it fetches a visitor token, opens a web socket from the
        // URL template, and reports the token to the emitter.
        NetworkManager networkManager = (NetworkManager) this.first;
        ConnectRequest connectRequest = (ConnectRequest) this.second;
        ConnectionState connectionState = ConnectionState.DISCONNECTED;
        // The request and the connectRequested flag are stored before the state check, so they are
        // overwritten even when the call is then rejected.
        networkManager.connectRequest = connectRequest;
        networkManager.connectRequested = true;
        StateSubject stateSubject = networkManager.stateSubject;
        // Only a state other than CONNECTING or CONNECTED proceeds. Otherwise the emitter receives
        // an IllegalStateException that names the current state.
        if (stateSubject.getValue() != ConnectionState.CONNECTING && stateSubject.getValue() != ConnectionState.CONNECTED) {
            stateSubject.onNext(ConnectionState.CONNECTING);
            try {
                // A failed token fetch puts the state back to DISCONNECTED, passes the exception
                // to the emitter, and ends the call.
                networkManager.visitorToken = networkManager.fetchVisitorToken(networkManager.tokenProvider, connectRequest.payload, networkManager.tokenScope, networkManager.tokenOptions);
            } catch (Exception e) {
                stateSubject.onNext(connectionState);
                resultEmitter.onError(e);
                return;
            }
            networkManager.settings.getClass();
            String str = networkManager.visitorToken;
            // Neither a null token nor an existing socket opens a new connection. Only the null
            // case resets the state to DISCONNECTED, and both cases still reach onSuccess below.
            if (str == null) {
                io.sentry.android.core.SentryLogcatAdapter.d("NetworkManager", "Connect: visitor token is null");
                stateSubject.onNext(connectionState);
            } else if (networkManager.webSocket != null) {
                io.sentry.android.core.SentryLogcatAdapter.d("NetworkManager", "Connect: websocket is active!");
            } else {
                // The token replaces the {visitorToken} placeholder. A ws: or wss: prefix, matched
                // case-insensitively, is then rewritten to http: or https: before the text is
                // parsed into an HttpUrl. For example, a template starting wss: keeps everything
                // after the colon but starts with https:.
                String replace = networkManager.socketUrlTemplate.replace("{visitorToken}", str);
                ArrayList arrayList = new ArrayList(20);
                replace.getClass();
                if (kotlin.text.StringsKt.startsWith(replace, "ws:", true)) {
                    replace = "http:".concat(replace.substring(3));
                } else if (kotlin.text.StringsKt.startsWith(replace, "wss:", true)) {
                    replace = "https:".concat(replace.substring(4));
                }
                HttpUrlBuilder httpUrlBuilder = new HttpUrlBuilder(0);
                httpUrlBuilder.parse(null, replace);
                HttpUrl url = httpUrlBuilder.build();
                // The header list is new and never filled, so the base GET request carries no
                // extra headers.
                Headers headers = new Headers((String[]) arrayList.toArray(new String[0]));
                ClientHolder clientHolder = networkManager.clientHolder;
                CallbackHolder callbackHolder = networkManager.socketListener;
                clientHolder.getClass();
                RequestBuilder2 requestBuilder2 = new RequestBuilder2();
                requestBuilder2.url = url;
                requestBuilder2.headers = headers.newBuilder();
                requestBuilder2.method("GET", null);
                Request request = new Request(requestBuilder2);
                HttpClient httpClient = (HttpClient) clientHolder.client;
                httpClient.getClass();
                callbackHolder.getClass();
                WebSocketConnection webSocketConnection = new WebSocketConnection(httpClient.taskRunner, request, callbackHolder, new Random(), httpClient.pingIntervalMillis, httpClient.webSocketCloseTimeout, httpClient.minWebSocketMessageToCompress);
                // A caller-supplied extensions header is rejected, because the upgrade request
                // below sets that header itself.
                if (request.headers.get("Sec-WebSocket-Extensions") != null) {
                    WebSocketConnection.failDefault(webSocketConnection, new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), 6);
                } else {
                    // The handshake uses a copy of the client with no event listener and the
                    // web-socket protocol list. It then adds the upgrade headers with the
                    // connection's generated key, version 13 and permessage-deflate.
                    HttpClientBuilder httpClientBuilder = httpClient.newBuilder();
                    EventListener eventListener = EventListener.NONE;
                    eventListener.getClass();
                    TimeZone timeZone = TimeUtils.UTC;
                    httpClientBuilder.eventListenerFactory = new ListenerFactory(eventListener, 24);
                    httpClientBuilder.protocols(WebSocketConnection.PROTOCOLS);
                    HttpClient httpClient2 = new HttpClient(httpClientBuilder);
                    RequestBuilder2 builder = request.newBuilder();
                    builder.header("Upgrade", "websocket");
                    builder.header("Connection", "Upgrade");
                    builder.header("Sec-WebSocket-Key", webSocketConnection.key);
                    builder.header("Sec-WebSocket-Version", "13");
                    builder.header("Sec-WebSocket-Extensions", "permessage-deflate");
                    Request upgradeRequest = new Request(builder);
                    HttpCall httpCall = new HttpCall(httpClient2, upgradeRequest, true);
                    webSocketConnection.call = httpCall;
                    // The handshake runs asynchronously, and its response goes to a type-0
                    // SharedCallback holding the connection and the upgrade request.
                    httpCall.enqueue(new SharedCallback(0, webSocketConnection, upgradeRequest));
                }
                // The connection is stored in this branch whether or not the header check failed.
                networkManager.webSocket = webSocketConnection;
            }
            resultEmitter.onSuccess(networkManager.visitorToken);
            return;
        }
        resultEmitter.onError(new IllegalStateException("Trying to connect with incorrect state! " + stateSubject.getValue()));
    }

    @Override
    public Object then(Task task) {
        switch (this.type) {
            // On success, this case fetches an installations token, continues with case 11 to
            // register the result, and maps the final outcome through ResultContinuation. A failed
            // input task becomes a failed task carrying its exception, or a generic
            // ExecutionException when the task has none.
            case 10: {
                TokenRegistrar tokenRegistrar = (TokenRegistrar) this.first;
                ExecutorService executorService = (ExecutorService) this.second;
                tokenRegistrar.getClass();
                Task resultTask;
                if (!task.isSuccessful()) {
                    resultTask = TaskUtils.forException(task.getException() != null ? task.getException()
                            : new ExecutionException(new RuntimeException("Unexpected Error")));
                } else {
                    String result = (String) task.getResult();
                    // A fresh single-thread executor is created on each call and shut down by the
                    // listener below once the token task completes.
                    ExecutorService networkIo = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io", 1));
                    Task tokenTask = ((Installations) (InstallationsApi) tokenRegistrar.installations).getToken()
                            .continueWithTask(networkIo, new SwitchCallback(11, tokenRegistrar, result));
                    tokenTask.addOnCompleteListener(executorService, completed -> networkIo.shutdown());
                    resultTask = tokenTask.onSuccessTask(executorService, new ResultContinuation(result, 0));
                }
                return resultTask;
            }
            // Builds a RegisterRequest from the sender id, the application id, the API key, the id
            // passed in from case 10 and the fresh installation token. It sends the request
            // through the messaging API client with the register feature and a fixed method key. A
            // failed token task passes through as a failed task.
            case 11: {
                TokenRegistrar tokenRegistrar = (TokenRegistrar) this.first;
                String id = (String) this.second;
                FirebaseApp firebaseApp = (FirebaseApp) tokenRegistrar.app;
                TaskImpl resultTask;
                if (!task.isSuccessful()) {
                    resultTask = TaskUtils.forException(task.getException() != null ? task.getException()
                            : new ExecutionException(new RuntimeException("Unexpected Error")));
                } else {
                    String token = ((InstallationToken) task.getResult()).token;
                    String apiKey = firebaseApp.getOptions().getApiKey();
                    String applicationId = firebaseApp.getOptions().getApplicationId();
                    String senderId = MetadataUtils.getSenderId(firebaseApp);
                    RegisterRequest request = new RegisterRequest(senderId, applicationId, apiKey, id, token);
                    ApiClient apiClient = (MessagingApiClient) tokenRegistrar.rpcClient;
                    apiClient.getClass();
                    ApiCallBuilder apiCallBuilder = ApiCall.builder();
                    apiCallBuilder.features = new Feature[]{MessagingFeatures.REGISTER_FEATURE};
                    apiCallBuilder.body = new RegisterCall(2, apiClient, request);
                    apiCallBuilder.methodKey = 39001;
                    resultTask = apiClient.doCall(0, apiCallBuilder.build());
                }
                return resultTask;
            }
            default: {
                // Removes the key's entry from the shared map while holding that object's lock. It
                // then returns the same task, so the outcome passes through unchanged.
                SharedCallback sharedCallback = (SharedCallback) this.first;
                String key = (String) this.second;
                synchronized (sharedCallback) {
                    ((KeyedMap) sharedCallback.entries).remove(key);
                }
                return task;
            }
        }
    }

    @Override
    public Object create(DependencyContainer dependencyContainer) {
        // Type 5 creates the component inside a trace section named by first, and the section is
        // ended even if creation throws. Every other type builds a LibraryVersion named first,
        // whose value is chosen by the extractor's kind.
        int type = this.type;
        Object second = this.second;
        String name = (String) this.first;
        switch (type) {
            case 5: {
                ComponentSpec componentSpec = (ComponentSpec) second;
                try {
                    Trace.beginSection(name);
                    return componentSpec.factory.create(dependencyContainer);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                VersionExtractor versionExtractor = (VersionExtractor) second;
                Context context = (Context) ((DependencyContainerImpl) dependencyContainer).get(Context.class);
                int kind = versionExtractor.kind;
                String value = "";
                // Kinds 12 and 13 give the target and minimum SDK versions as text. Kind 14 gives
                // a device form factor. Any other kind gives the installer package name passed
                // through safeValue. The value stays empty when nothing matches or the information
                // is missing.
                switch (kind) {
                    case 12: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 13: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    case 14:
                        // Features are checked in the order television, watch, automotive,
                        // embedded, and the first match wins. A device reporting both television
                        // and watch therefore gives tv.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        }
                        break;
                    }
                }
                return new LibraryVersion(name, value);
            }
        }
    }

    @Override
    public boolean isReady() {
        // While the stream is not exhausted, this prepares it, recomputes the window offset from
        // the cursor with ReadWindow.adjust, and requests data up to offset plus length. A request
        // that returns false marks the stream exhausted. The method returns true only once the
        // stream is exhausted.
        StreamState streamState = (StreamState) this.first;
        ReadWindow readWindow = (ReadWindow) this.second;
        if (!streamState.exhausted) {
            streamState.prepare();
            long offset = ReadWindow.adjust(streamState.cursor, readWindow.offset);
            readWindow.offset = offset;
            streamState.exhausted = !streamState.request(streamState.input, offset + readWindow.length);
        }
        return streamState.exhausted;
    }

    @Override
    public void onOutputConfig(OutputConfig outputConfig) {
        InputFormat inputFormat;
        PreviewRenderer previewRenderer = (PreviewRenderer) this.first;
        SurfaceRequestInfo surfaceRequestInfo = (SurfaceRequestInfo) this.second;
        // YUV input is chosen only when the surface config supports it and the output config
        // enables it.
        if (surfaceRequestInfo.config.isYuvSupported() && outputConfig.yuvEnabled) {
            inputFormat = InputFormat.YUV;
        } else {
            inputFormat = InputFormat.DEFAULT;
        }
        SurfaceProcessor surfaceProcessor = previewRenderer.processor;
        Checks.verify(surfaceProcessor.owner, true);
        Checks.verifyNotNull(surfaceProcessor.target);
        // The processor is reconfigured with its current output config only when the input format
        // actually changes, so a repeated identical config does nothing.
        if (surfaceProcessor.inputFormat != inputFormat) {
            surfaceProcessor.inputFormat = inputFormat;
            surfaceProcessor.reconfigure(surfaceProcessor.outputConfig);
        }
    }

    @Override
    public int score(Object obj) {
        // Scores a codec 1 when its MIME type equals the format's sample MIME type or its
        // alternative MIME type and it both supports and is compatible with the format, and 0
        // otherwise. A MIME mismatch returns 0 before the support checks run.
        Context context = (Context) this.first;
        androidx.media3.common.Format format = (androidx.media3.common.Format) this.second;
        CodecInfo codecInfo = (CodecInfo) obj;
        String str = codecInfo.mimeType;
        boolean equals = str.equals(format.sampleMimeType);
        if (!equals && !str.equals(CodecUtil.getAlternativeMimeType(format))) {
            return 0;
        }
        return (codecInfo.isFormatSupported(context, format, false) && codecInfo.isCompatible(format)) ? 1 : 0;
    }

    @Override
    public void onIterationFinished(Object obj, FlagSet flagSet) {
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.first;
        PlayerHandle playerHandle = (PlayerHandle) this.second;
        PlaybackListener playbackListener = (PlaybackListener) obj;
        // The flag set and the logger's event times are wrapped together and passed with the
        // player handle to onEvents. The listener must be a MetricsCollector.
        BindingHolder2 bindingHolder2 = new BindingHolder2(flagSet, analyticsLogger.eventTimes);
        ((MetricsCollector) playbackListener).onEvents(playerHandle, bindingHolder2);
    }

    @Override
    public void invoke(Object obj) {
        PlaybackEventTime playbackEventTime = (PlaybackEventTime) this.first;
        MediaLoadData mediaLoadData = (MediaLoadData) this.second;
        MetricsCollector metricsCollector = (MetricsCollector) (PlaybackListener) obj;
        MediaPeriodKey mediaPeriodId = playbackEventTime.mediaPeriodId;
        // Events with no media period are ignored, so no pending format is set for them.
        if (mediaPeriodId != null) {
            androidx.media3.common.Format format = mediaLoadData.trackFormat;
            // The track format must be non-null, since getClass throws on null.
            format.getClass();
            int trackSelectionReason = mediaLoadData.trackSelectionReason;
            SessionTracker sessionTracker = metricsCollector.sessionTracker;
            TimelineSnapshot timeline = playbackEventTime.timeline;
            String sessionId = sessionTracker.getSessionId(timeline, mediaPeriodId);
            // The pending format holds the selection reason, the track format, and the session id
            // resolved for this timeline and period.
            PendingFormat pendingFormat = new PendingFormat(trackSelectionReason, 14, format, sessionId);
            int trackType = mediaLoadData.trackType;
            // Track types 0 and 2 go to the video slot, 1 to audio, 3 to text.
            if (trackType == 0 || trackType == 2) {
                metricsCollector.pendingVideoFormat = pendingFormat;
                return;
            }
            if (trackType == 1) {
                metricsCollector.pendingAudioFormat = pendingFormat;
                return;
            }
            // Any other track type leaves all three pending slots unchanged.
            if (trackType == 3) {
                metricsCollector.pendingTextFormat = pendingFormat;
            }
        }
    }

    @Override
    public void onUpdate(UpdateEvent updateEvent) {
        // Forwards the update to first and then to second. An exception thrown by the first
        // listener stops the second from being called.
        UpdateListener updateListener = (UpdateListener) this.first;
        UpdateListener updateListener2 = (UpdateListener) this.second;
        updateListener.onUpdate(updateEvent);
        updateListener2.onUpdate(updateEvent);
    }

    @Override
    public void consume(Node node) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        // The incoming node is not used. Instead, first is passed to the consumer held in second,
        // cast to RootNode for type 16 and to LeafNode for every other type.
        switch (type) {
            case 16: {
                RootNode rootNode = (RootNode) first;
                ((NodeConsumer) second).consume(rootNode);
                return;
            }
            default: {
                LeafNode leafNode = (LeafNode) first;
                ((NodeConsumer) second).consume(leafNode);
                return;
            }
        }
    }

    /**
     * Processes the stored intent when the task completes, whether or not the task succeeded.
     */
    @Override
    public void onComplete(Task task) {
        ((IntentProcessor) this.first).process((Intent) this.second);
    }

    @Override
    public void onPlacemarkCreated(PlacemarkMapObject placemarkMapObject) {
        // Type 1 places a cluster item's pin at its latitude and longitude. The default places a
        // pharmacy pin at its point. Both set the icon and style from the screen and store the
        // item key as the placemark's user data.
        switch (this.type) {
            case 1: {
                ClusterItem clusterItem = (ClusterItem) this.first;
                AMapV2Screen aMapV2Screen = (AMapV2Screen) this.second;
                placemarkMapObject.getClass();
                placemarkMapObject.setGeometry(new Point(clusterItem.getLatitude(), clusterItem.getLongitude()));
                placemarkMapObject.setIcon(aMapV2Screen.createPinImage(clusterItem), AMapV2Screen.getPinStyle(clusterItem));
                placemarkMapObject.setUserData(clusterItem.getKey());
                return;
            }
            default: {
                PharmacyItem pharmacyItem = (PharmacyItem) this.first;
                SelectPharmMapScreen selectPharmMapScreen = (SelectPharmMapScreen) this.second;
                placemarkMapObject.getClass();
                placemarkMapObject.setGeometry(pharmacyItem.getPoint());
                placemarkMapObject.setIcon(selectPharmMapScreen.createPinImage(pharmacyItem), SelectPharmMapScreen.getPinStyle(pharmacyItem));
                placemarkMapObject.setUserData(pharmacyItem.getKey());
                return;
            }
        }
    }

    @Override
    public void configure(io.sentry.SentryOptions sentryOptions) {
        // Configures Sentry: it sets the DSN from first, adds fragment lifecycle integration for
        // the app with both flags on, and installs a before-send callback. The options object must
        // be SentryAndroidOptions or the cast fails.
        String str = (String) this.first;
        App app = (App) this.second;
        io.sentry.SentryOptions options = (SentryAndroidOptions) sentryOptions;
        AppCache appCache = App.cache;
        options.getClass();
        options.setDsn(str);
        options.addIntegration(new FragmentLifecycleIntegration(app, true, true));
        options.setBeforeSend(new Logger3(7));
    }

    @Override
    public void onRefresh() {
        switch (this.type) {
            // Type 0 refreshes the catalog item model and hides the spinner straight away, without
            // waiting for the reload to finish.
            case 0: {
                ACatalogItemScreen aCatalogItemScreen = (ACatalogItemScreen) this.first;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.second;
                KProperty[] kPropertyArr = ACatalogItemScreen.catalogItemProperties;
                ((CatalogItemModel) aCatalogItemScreen.item.getValue()).refresh();
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // Type 2 launches a coroutine on the screen's lifecycle owner, with an action bound to
            // the list binding.
            case 2: {
                AppScreen anOwnReviewScreen = (AnOwnReviewScreen) this.first;
                ListScreenBinding4 listScreenBinding4 = (ListScreenBinding4) this.second;
                BindingAction bindingAction = new BindingAction(listScreenBinding4, 19);
                SuspendBlock2 suspendBlock2 = new SuspendBlock2(anOwnReviewScreen, bindingAction, null, 5);
                CoroutineLauncher.asyncDefault(anOwnReviewScreen.getLifecycleOwnerSafe(), suspendBlock2);
                return;
            }
            // case 18: the partner review list pull-to-refresh (pager reload) lives in menu/PartnerReviewListScreen.
            // case 20: the referral transactions pull-to-refresh (first page, reload) lives in ReferralTransactionsScreen.
            case 21: {
                // Type 21 reloads the reminder list and hides the spinner straight away.
                ReminderListScreen reminderListScreen = (ReminderListScreen) this.first;
                SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) this.second;
                reminderListScreen.reload();
                swipeRefreshLayout3.setRefreshing(false);
                return;
            }
            default: {
                // Here the spinner is passed to the load through a RefreshStopper instead of being
                // hidden in this method.
                ReminderProductSelectScreen reminderProductSelectScreen = (ReminderProductSelectScreen) this.first;
                SwipeRefreshLayout swipeRefreshLayout4 = (SwipeRefreshLayout) this.second;
                reminderProductSelectScreen.launchLoad(new RefreshStopper(swipeRefreshLayout4, 1));
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            // Type 24 marks the review dialog as showable, chains the review tasks for the
            // received review info, and launches the chain on the current scheduler.
            case 24: {
                ReviewState reviewState = (ReviewState) this.first;
                ReviewHolder reviewHolder = (ReviewHolder) this.second;
                ReviewInfo reviewInfo = (ReviewInfo) obj;
                reviewInfo.getClass();
                Log.i("RuStoreAppReview", "Can show app rating dialog");
                reviewState.canShow = true;
                ReviewClient reviewClient = (ReviewClient) reviewHolder.client;
                reviewClient.getClass();
                ReviewTask reviewTask = new ReviewTask(reviewClient, reviewInfo, 0);
                TaskWrapper taskWrapper = new TaskWrapper(reviewTask, 0);
                ReviewTask reviewTask2 = new ReviewTask(reviewClient, reviewInfo, 2);
                ChainedTask chainedTask = new ChainedTask(taskWrapper, reviewTask2, 1);
                SchedulerRef schedulerRef = Schedulers.DEFAULT;
                Scheduler scheduler = Schedulers.current();
                scheduler.getClass();
                TaskLauncher.launch(new ChainedTask(chainedTask, scheduler));
                return;
            }
            default: {
                UpdateAction updateAction = (UpdateAction) this.first;
                UpdateAction updateAction2 = (UpdateAction) this.second;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                appUpdateInfo.getClass();
                int installStatus = appUpdateInfo.getInstallStatus();
                // Install status 1 runs the action in first and status 3 the action in second. Any
                // other status does nothing.
                if (installStatus != 1) {
                    if (installStatus == 3) {
                        updateAction2.invoke();
                    }
                } else {
                    updateAction.invoke();
                }
                return;
            }
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Publishes the completer through the shared AtomicReference, where other code holding the
        // reference can reach it. It returns a tag built from the request's hash code.
        SurfaceRequestInfo surfaceRequestInfo = (SurfaceRequestInfo) this.first;
        ((AtomicReference) this.second).set(completer);
        return "SurfaceRequest-surface-recreation(" + surfaceRequestInfo.hashCode() + ")";
    }
}
