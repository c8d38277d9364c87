/*
 * Runs one of thirteen small background tasks chosen by $caseIndex: building analytics events,
 * sending analytics or media events through the API, snapping an animated value, closing a camera
 * device or capture session, stopping captures, fetching banners and uploading an image as a
 * multipart POST. L$0 and L$1 are the two captured inputs, and their types depend on the index.
 * invoke never runs this instance itself: it calls create to get a copy bound to the given
 * continuation and starts that copy's invokeSuspend with Unit. create and invokeSuspend must agree
 * on the types each index carries, because both cast L$0 and L$1.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.google.gson.Gson;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiAnalyticsEvent;
import ru.talvira.api.model.ApiError;
import ru.talvira.api.model.ApiMediaEvent;
import ru.talvira.api.model.ApiResponse;
import ru.talvira.app.api.ApiClient;
import ru.talvira.app.dialog.announce.AnnounceId;
import ru.talvira.app.utils.ScreenParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.gson.reflect.TypeToken;
import kotlin.ResultKt;

public final class BackgroundActionRunner extends SuspendLambda implements Function1 {

    /**
     * Fixed per instance; create copies it into the new runner (or 12 in its default branch), and
     * invokeSuspend uses it to pick the task.
     */
    public final int $caseIndex;
    /**
     * First input, typed by index: AnalyticsTracker for 0 to 4, AnalyticsChannel for 5 and 6,
     * AnimatedValueHolder for 7, a possibly null CameraDevice for 8, ScreenToggleController for 9
     * and 10, and ApiClient from 11 on.
     */
    public final Object L$0;
    /**
     * Second input, the task's argument; only case 7 leaves it uncast, so any object, null
     * included, is accepted there.
     */
    public final Object L$1;

    /**
     * Arity 1 matches Function1: the only argument at invoke time is the continuation.
     */
    public BackgroundActionRunner(Object l$0, Object l$1, Continuation continuation, int caseIndex) {
        super(1, continuation);
        this.$caseIndex = caseIndex;
        this.L$0 = l$0;
        this.L$1 = l$1;
    }

    // ------------------------------------------------------------------ create

    @Override
    public final Continuation create(Continuation continuation) {
        // Each branch rebuilds the runner with the same index and inputs but the new continuation;
        // because of the casts, a runner built with inputs of the wrong types fails here with a
        // ClassCastException.
        switch ($caseIndex) {

            // 0 : AnalyticsTracker / AnnounceId
            case 0:
                return new BackgroundActionRunner(
                        (AnalyticsTracker) L$0,
                        (AnnounceId) L$1,
                        continuation,
                        0);


            // 1 : AnalyticsTracker / ScreenKey
            case 1:
                return new BackgroundActionRunner(
                        (AnalyticsTracker) L$0,
                        (ScreenKey) L$1,
                        continuation,
                        1);


            // 2 : AnalyticsTracker / SearchAnalyticsA
            case 2:
                return new BackgroundActionRunner(
                        (AnalyticsTracker) L$0,
                        (SearchAnalyticsA) L$1,
                        continuation,
                        2);


            // 3 : AnalyticsTracker / String
            case 3:
                return new BackgroundActionRunner(
                        (AnalyticsTracker) L$0,
                        (String) L$1,
                        continuation,
                        3);


            // 4 : AnalyticsTracker / ScreenParams
            case 4:
                return new BackgroundActionRunner(
                        (AnalyticsTracker) L$0,
                        (ScreenParams) L$1,
                        continuation,
                        4);


            // 5 : AnalyticsChannel / ApiAnalyticsEvent
            case 5:
                return new BackgroundActionRunner(
                        (AnalyticsChannel) L$0,
                        (ApiAnalyticsEvent) L$1,
                        continuation,
                        5);


            // 6 : AnalyticsChannel / ApiMediaEvent
            case 6:
                return new BackgroundActionRunner(
                        (AnalyticsChannel) L$0,
                        (ApiMediaEvent) L$1,
                        continuation,
                        6);


            // 7 : AnimatedValueHolder / Object
            case 7:
                return new BackgroundActionRunner(
                        (AnimatedValueHolder) L$0,
                        L$1,
                        continuation,
                        7);


            // 8 : CameraDevice / MutableFlag
            case 8:
                return new BackgroundActionRunner(
                        (CameraDevice) L$0,
                        (MutableFlag) L$1,
                        continuation,
                        8);


            // 9 : ScreenToggleController / ConfiguredCameraCaptureSession
            case 9:
                return new BackgroundActionRunner(
                        (ScreenToggleController) L$0,
                        (ConfiguredCameraCaptureSession) L$1,
                        continuation,
                        9);


            // 10 : ScreenToggleController / CaptureSessionControl
            case 10:
                return new BackgroundActionRunner(
                        (ScreenToggleController) L$0,
                        (CaptureSessionControl) L$1,
                        continuation,
                        10);


            // 11 : ApiClient / BannerPlacement
            case 11:
                return new BackgroundActionRunner(
                        (ApiClient) L$0,
                        (BannerPlacement) L$1,
                        continuation,
                        11);


            // ApiClient / ImageInfo
            default:
                // Index 12 and any index outside 0 to 11 land here, and the copy is always given
                // 12, which invokeSuspend also handles in its default branch.
                return new BackgroundActionRunner(
                        (ApiClient) L$0,
                        (ImageInfo) L$1,
                        continuation,
                        12);
        }
    }

    // ------------------------------------------------------------------ invoke

    @Override
    public final Object invoke(Object p1) {
        Continuation cont = (Continuation) p1;

        // All branches are identical: a fresh copy per call means separate invocations never share
        // one object's state.
        switch ($caseIndex) {

            case 0:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 1:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 2:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 3:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 4:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 5:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 6:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 7:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 8:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 9:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            case 10:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((BackgroundActionRunner) create(cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // ------------------------------------------------------------------ invokeSuspend

    @Override
    public final Object invokeSuspend(Object result) {

        // Every branch starts with throwOnFailure, so a failure value passed in is rethrown before
        // any event is built, request sent or device touched.
        switch ($caseIndex) {

            // ---------------------------------------------------------------------
            // 0: AnalyticsTracker + AnnounceId -> announce analytics event
            // ---------------------------------------------------------------------
            case 0: {
                ResultKt.throwOnFailure(result);

                AnalyticsTracker tracker = (AnalyticsTracker) L$0;
                AnnounceId announceId = (AnnounceId) L$1;

                // The event's parameters come from announceParams for this announceId; the other
                // slots are literal strings or null, and the trailing integer, which differs in
                // each case, is passed through unchanged.
                Object event = AnalyticsTracker.createAnalyticsEvent(
                        tracker,
                        null,
                        "view",
                        null,
                        "sheet",
                        "announce",
                        null,
                        AnalyticsTracker.announceParams(tracker, announceId),
                        null,
                        null,
                        933
                );
                // The built event is the coroutine's result; cases 1 to 4 return theirs the same
                // way.
                return event;
            }


            // ---------------------------------------------------------------------
            // 1: AnalyticsTracker + ScreenKey -> click analytics event
            // ---------------------------------------------------------------------
            case 1: {
                ResultKt.throwOnFailure(result);

                // The ScreenKey's key fills the slot right after "click", and no extra parameters
                // are attached.
                Object event = AnalyticsTracker.createAnalyticsEvent(
                        (AnalyticsTracker) L$0,
                        null,
                        "click",
                        ((ScreenKey) L$1).key,
                        "btn",
                        "changeRegion",
                        null,
                        null,
                        null,
                        null,
                        993
                );
                return event;
            }


            // ---------------------------------------------------------------------
            // 2: AnalyticsTracker + SearchAnalyticsA -> "passwordChanged" action
            // ---------------------------------------------------------------------
            case 2: {
                ResultKt.throwOnFailure(result);

                // Unlike cases 0 and 1, no "click" or "view" string is passed; only the route and
                // the passwordChanged name are given.
                Object event = AnalyticsTracker.createAnalyticsEvent(
                        (AnalyticsTracker) L$0,
                        null,
                        null,
                        ((SearchAnalyticsA) L$1).route,
                        null,
                        "passwordChanged",
                        null,
                        null,
                        null,
                        null,
                        1003
                );
                return event;
            }


            // ---------------------------------------------------------------------
            // 3: AnalyticsTracker + String -> redirect analytics
            // ---------------------------------------------------------------------
            case 3: {
                ResultKt.throwOnFailure(result);

                AnalyticsTracker tracker = (AnalyticsTracker) L$0;
                String text = (String) L$1;

                // The text travels as a single "text" pair turned into the params argument by
                // ParamsBuilder.fromPairs; for example, text "Open" yields params built from the
                // one pair ("text", "Open").
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair("text", text);

                Object event = AnalyticsTracker.createAnalyticsEvent(
                        tracker,
                        null,
                        "click",
                        null,
                        "btn",
                        "redirect",
                        "sberPrime",
                        null,
                        null,
                        ParamsBuilder.fromPairs(pairs),
                        453
                );
                return event;
            }


            // ---------------------------------------------------------------------
            // 4: AnalyticsTracker + ScreenParams -> view screen analytics
            // ---------------------------------------------------------------------
            case 4: {
                ResultKt.throwOnFailure(result);

                AnalyticsTracker tracker = (AnalyticsTracker) L$0;
                ScreenParams screenParams = (ScreenParams) L$1;

                EventType eventType = EventType.Input;
                // Screen parameters are filtered through ParamsFilter.INSTANCE by mapParams, and
                // the resulting map may be null.
                Map paramsMap = (Map) AndroidUtils.mapParams(screenParams.collectParams(), ParamsFilter.INSTANCE);

                // With a null map the event gets null params; otherwise the map is serialized to
                // JSON by the shared Gson held in AnalyticsTracker.gson.
                String jsonParams = null;
                if (paramsMap != null) {
                    jsonParams = ((Gson) AnalyticsTracker.gson.getValue()).toJson(paramsMap);
                }

                // Only this case passes the screen parameters object itself in the second slot, in
                // addition to the JSON string.
                Object event = AnalyticsTracker.createAnalyticsEvent(
                        tracker,
                        screenParams,
                        "view",
                        null,
                        "screen",
                        null,
                        null,
                        null,
                        null,
                        jsonParams,
                        500
                );
                return event;
            }


            // ---------------------------------------------------------------------
            // 5: AnalyticsChannel + ApiAnalyticsEvent -> track analytics via API
            // ---------------------------------------------------------------------
            case 5: {
                ResultKt.throwOnFailure(result);

                AnalyticsChannel channel = (AnalyticsChannel) L$0;
                ApiAnalyticsEvent apiEvent = (ApiAnalyticsEvent) L$1;

                // channel.client is cast to AnalyticsClient and used through its RequestExecutor
                // type, so a client of another type fails here.
                RequestExecutor client = (AnalyticsClient) channel.client;

                // No options are set; the request names the remote method, sends the event under
                // the key "event", and the response is read with TrackAnalyticsEventResponseType.
                ApiOption[] options = new ApiOption[0];
                TrackAnalyticsEventResponseType parser = new TrackAnalyticsEventResponseType();

                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair("event", apiEvent);

                // Whatever executeRequest returns is handed back unchanged as this coroutine's
                // result.
                Object response = client.executeRequest(
                        options,
                        parser,
                        "analytics.TrackAnalyticsEvent",
                        pairs
                );
                return response;
            }


            // ---------------------------------------------------------------------
            // 6: AnalyticsChannel + ApiMediaEvent -> track media event
            // ---------------------------------------------------------------------
            case 6: {
                ResultKt.throwOnFailure(result);

                AnalyticsChannel channel = (AnalyticsChannel) L$0;
                ApiMediaEvent mediaEvent = (ApiMediaEvent) L$1;

                RequestExecutor client = (AnalyticsClient) channel.client;

                // The request has the same shape as case 5; only the response parser and the
                // "analytics.TrackMediaEvent" method name differ.
                ApiOption[] options = new ApiOption[0];
                TrackMediaEventResponseType parser = new TrackMediaEventResponseType();

                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair("event", mediaEvent);

                Object response = client.executeRequest(
                        options,
                        parser,
                        "analytics.TrackMediaEvent",
                        pairs
                );
                return response;
            }


            // ---------------------------------------------------------------------
            // 7: AnimatedValueHolder + Object -> snap value (stop animation)
            // ---------------------------------------------------------------------
            case 7: {
                ResultKt.throwOnFailure(result);

                AnimatedValueHolder holder = (AnimatedValueHolder) L$0;
                Object targetValue = L$1;

                // The animation is stopped first; then the same clamped value is written to both
                // the animation state and valueState so the two hold the same value.
                AnimatedValueHolder.stopAnimation(holder);

                // The stored value is whatever clampToBounds returns for the target, not the raw
                // target.
                Object clamped = AnimatedValueHolder.clampToBounds(holder, targetValue);

                ((StateHolder3) holder.animationState.state)
                        .setValue(clamped);

                ((StateHolder3) holder.valueState)
                        .setValue(clamped);

                // The result is Unit; the effect of this case is only the stop and the two state
                // writes.
                return Unit.INSTANCE;
            }


            // ---------------------------------------------------------------------
            // 8: CameraDevice + MutableFlag -> close device then enable flag
            // ---------------------------------------------------------------------
            case 8: {
                ResultKt.throwOnFailure(result);

                // A null device skips the close and its logging, but the MutableFlag is still set
                // to enabled afterwards.
                CameraDevice device = (CameraDevice) L$0;

                if (device != null) {
                    String tag = "CXCP";
                    StringBuilder sb = new StringBuilder("Closing Camera ");
                    sb.append(device.getId());
                    Log.i(tag, sb.toString());

                    StringBuilder section = new StringBuilder("CXCP#CameraDevice-");
                    section.append(device.getId());
                    section.append("#close");
                    String traceName = section.toString();

                    // The start time is taken before the trace section opens, so the logged
                    // duration covers the whole close attempt.
                    long start = SystemClock.elapsedRealtimeNanos();
                    try {
                        Trace.beginSection(traceName);
                        try {
                            // A NullPointerException from close is logged as a warning and
                            // swallowed, so the flag still gets set; any other exception leaves
                            // the case after the finally block and the flag stays unchanged.
                            device.close();
                        } catch (NullPointerException e) {
                            SentryLogcatAdapter.w(
                                    "CXCP",
                                    "NPE encountered during CameraDevice.close()",
                                    e
                            );
                        }
                    } finally {
                        // This runs even when close throws: the trace section is always ended and
                        // the elapsed time is always logged at debug level.
                        Trace.endSection();
                        Object[] args = new Object[1];
                        long duration = TraceUtils.nanosSince(start);
                        StringBuilder msg = TraceUtils.builderOf(traceName, " - ");
                        // Nanoseconds to milliseconds: 2,345,678 ns gives 2.345678, which the
                        // "%.3f ms" pattern renders as 2.346 ms after the trace name and " - ".
                        double millis = (double) duration / 1_000_000.0;
                        args[0] = Double.valueOf(millis);

                        String formatted = TraceUtils.formatInto(
                                args,
                                1,
                                null,
                                "%.3f ms",
                                msg
                        );
                        Log.d("CXCP", formatted);
                    }
                }

                ((MutableFlag) L$1).enabled = true;
                return Unit.INSTANCE;
            }


            // ---------------------------------------------------------------------
            // 9: ScreenToggleController + ConfiguredCameraCaptureSession -> close capture session
            // ---------------------------------------------------------------------
            case 9: {
                ResultKt.throwOnFailure(result);

                ScreenToggleController controller = (ScreenToggleController) L$0;
                // The trace name uses the controller's toString, so sections from different
                // controllers can be told apart in a trace.
                String traceName = controller
                        + " CameraCaptureSessionWrapper#close";
                ConfiguredCameraCaptureSession session =
                        (ConfiguredCameraCaptureSession) L$1;

                try {
                    // The log and the close both happen inside the section; finally ends it even
                    // if closing throws, and the exception then propagates.
                    Trace.beginSection(traceName);
                    StringBuilder sb = new StringBuilder("Closing capture session for ");
                    sb.append(controller);
                    Log.d("CXCP", sb.toString());

                    TraceUtils.closeSession(session.session);
                } finally {
                    Trace.endSection();
                }
                return Unit.INSTANCE;
            }


            // ---------------------------------------------------------------------
            // 10: ScreenToggleController + CaptureSessionControl -> stop repeating capture, abort captures
            // ---------------------------------------------------------------------
            case 10: {
                ResultKt.throwOnFailure(result);

                ScreenToggleController controller = (ScreenToggleController) L$0;
                CaptureSessionControl request = (CaptureSessionControl) L$1;

                // Stop repeating
                String traceName = controller + " stopRepeating";
                // stopRepeating runs first; if it throws, the exception leaves this case and
                // abortCaptures is never called.
                try {
                    Trace.beginSection(traceName);
                    request.stopRepeating();
                } finally {
                    Trace.endSection();
                }

                // Abort captures
                traceName = controller + " abortCaptures";
                // Each call gets its own trace section named after the controller, ended in
                // finally whether or not the call throws.
                try {
                    Trace.beginSection(traceName);
                    request.abortCaptures();
                } finally {
                    Trace.endSection();
                }

                return Unit.INSTANCE;
            }


            // ---------------------------------------------------------------------
            // 11: ApiClient + BannerPlacement -> execute promo.Banners request and return result
            // ---------------------------------------------------------------------
            case 11: {
                ResultKt.throwOnFailure(result);

                ApiClient apiClient = (ApiClient) L$0;
                BannerPlacement placement = (BannerPlacement) L$1;

                // Banners go through the client's cacheStore executor, unlike the analytics cases,
                // which use the channel's client.
                RequestExecutor executor = apiClient.cacheStore;
                Pair[] pairs = new Pair[1];

                // The placement's name() string is sent as the single "bannerType" parameter, and
                // the response is parsed by BannersResponseType.
                String bannerType = placement.name();
                ApiOption[] options = new ApiOption[0];

                BannersResponseType parser = new BannersResponseType();
                pairs[0] = new Pair("bannerType", bannerType);

                Object result2 = executor.executeRequest(
                        options,
                        parser,
                        "promo.Banners",
                        pairs
                );
                return result2;
            }


            // ---------------------------------------------------------------------
            // ApiClient + ImageInfo -> upload image as multipart request
            // ---------------------------------------------------------------------
            default: {
                // Index 12 and any other index outside 0 to 11 run the image upload.
                ResultKt.throwOnFailure(result);

                ApiClient apiClient = (ApiClient) L$0;
                ImageInfo imageInfo = (ImageInfo) L$1;

                // orderService is used as a triple: first is the upload URL, second the HTTP
                // client, third the preferences holding the auth token.
                Storage orderService = apiClient.orderService;

                // The image's stream, size and media type all go into one ImagePartBody.
                DeferredAction2 stream = imageInfo.stream;
                long fileSize = imageInfo.fileSize;
                Instant2 mediaType = imageInfo.mediaType;

                RequestBuilder2 requestBuilder2 = new RequestBuilder2();
                String baseUrl = (String) orderService.first;
                requestBuilder2.url(baseUrl);

                // Storage(27) acts as the multipart builder; after addFormDataPart, its first,
                // second and third hold the boundary, content type and part list that the body is
                // built from.
                Storage multipartBuilder = new Storage(27);
                multipartBuilder.setType(MultipartRequestBody.FORM);
                ImagePartBody imagePart = new ImagePartBody(
                        fileSize,
                        mediaType,
                        stream
                );
                // The single part is added as form field "file", with "image" as its second name
                // argument.
                multipartBuilder.addFormDataPart(
                        "file",
                        "image",
                        imagePart
                );

                ArrayList parts = (ArrayList) multipartBuilder.third;
                // An empty part list ends the upload through throwIllegalState before any request
                // is made.
                if (parts.isEmpty()) {
                    Logger3.throwIllegalState(
                            "Multipart body must have at least one part."
                    );
                    return null;
                }

                Encodings boundary =
                        (Encodings) multipartBuilder.first;
                Instant2 contentType =
                        (Instant2) multipartBuilder.second;
                List partList = TimeUtils.toImmutableList(parts);

                // The body uses the builder's boundary and content type plus the list made by
                // toImmutableList.
                requestBuilder2.method(
                        "POST",
                        new MultipartRequestBody(boundary, contentType, partList)
                );

                // Every upload carries these two fixed headers.
                requestBuilder2.addHeader("Platform", "Android");
                requestBuilder2.addHeader("Version", "2.18.14");

                AppPreferences prefs =
                        (AppPreferences) orderService.third;
                // The token is read through the first delegated property of AppPreferences.
                String token = (String) prefs
                        .tokenDelegate.getValue(prefs, AppPreferences.PROPERTIES[0]);

                // A blank token, for example one made only of spaces, means the auth header is
                // left out and the request goes out without it.
                if (!StringsKt.isBlank(token)) {
                    requestBuilder2.addHeader("Authorization2", token);
                }

                Request request = new Request(requestBuilder2);

                try {
                    HttpClient client = (HttpClient) orderService.second;
                    // execute performs the call; any Exception from here to the end of the try is
                    // logged with the URL and turns into a null return.
                    HttpResponse response = new Presenter(
                            client,
                            request,
                            false
                    ).execute();

                    ApiResponse2 result2;
                    try {
                        Object parsed;
                        // Parse errors do not abort the upload: they become a FailureResult2,
                        // exceptionOrNull pulls the error back out for a warning, and parsed is
                        // then set to null.
                        try {
                            Gson gson =
                                    DateTimeFormats.getGson();
                            InputStream in = response.body
                                    .source().inputStream();

                            Object obj = gson.fromJson(
                                    new InputStreamReader(in),
                                    TypeToken.get(new UploadImageResponseType().getType())
                            );
                            parsed = (ApiResponse) obj;
                        } catch (Throwable e) {
                            parsed = new FailureResult2(e);
                        }

                        Throwable failure =
                                ResultFactory.exceptionOrNull(parsed);
                        if (failure != null) {
                            SentryLogcatAdapter.w(
                                    "API",
                                    "Failed to read response",
                                    failure
                            );
                            parsed = null;
                        }
                        // With no parsed wrapper, result and error are null but the HTTP status is
                        // kept; for example, a 502 with an unparsable body yields
                        // ApiResponse2(null, null, 502).
                        ApiResponse wrapper = (ApiResponse) parsed;

                        int status = response.code;
                        Object resultValue =
                                wrapper != null ? wrapper.getResult() : null;
                        ApiError error =
                                wrapper != null ? wrapper.getError() : null;

                        result2 = new ApiResponse2(
                                resultValue,
                                error,
                                status
                        );
                    } catch (Throwable e) {
                        // closes the response while keeping the original failure
                        CloseableUtils.closeFinally(response, e);
                        // After closing, the original failure is rethrown, so the outer catch logs
                        // it and returns null when it is an Exception.
                        throw e;
                    }

                    // On success the response is closed here; on failure the inner catch closes it
                    // instead.
                    response.close();
                    return result2;
                } catch (Exception e) {
                    SentryLogcatAdapter.w(
                            "API",
                            "Exception while executing "
                                    .concat(baseUrl),
                            e
                    );
                    return null;
                }
            }
        }
    }


}
