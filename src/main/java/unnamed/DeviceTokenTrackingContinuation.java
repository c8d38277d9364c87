/*
 * A one-argument suspend lambda with two behaviours chosen by variant: one tracks a click event
 * through EventTracker, the other sends device identifiers to the profile.TrackDeviceToken RPC.
 * Each constructor fixes the variant and stores its arguments in the shared Object fields. create
 * copies them into a fresh instance of the same variant, and invoke runs that copy with Unit after
 * treating its argument as the continuation.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.api.ApiClient;
import ru.talvira.app.utils.EventActionParams;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeviceTokenTrackingContinuation extends SuspendLambda implements Function1 {
    // 0 tracks a click event, 1 sends the device tokens
    public final int variant;
    /**
     * Holds the ApiClient or the EventTracker; text holds the advertising id or the click label,
     * and first to fifth hold the remaining constructor arguments in order.
     */
    public final Object target;
    public final String text;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DeviceTokenTrackingContinuation(ApiClient apiClient, String advertisingId, String fcmToken, String hms, String appMetricaDeviceId, String idfv, String deeplinkUrl, Continuation continuation) {
        super(1, continuation);
        this.variant = 1;
        this.target = apiClient;
        this.text = advertisingId;
        this.first = fcmToken;
        this.second = hms;
        this.third = appMetricaDeviceId;
        this.fourth = idfv;
        this.fifth = deeplinkUrl;
    }

    public DeviceTokenTrackingContinuation(EventTracker tracker, EventActionParams params, ClickSource source, ClickTarget clickTarget, ClickPlacement placement, ClickContext context, String label, Continuation continuation) {
        super(1, continuation);
        this.variant = 0;
        this.target = tracker;
        this.first = params;
        this.second = source;
        this.third = clickTarget;
        this.fourth = placement;
        this.fifth = context;
        this.text = label;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Sends the event name "click" with the value of each click descriptor and the
                // label.
                return EventTracker.trackEvent((EventTracker) this.target, (EventActionParams) this.first, "click", ((ClickSource) this.second).value, ((ClickTarget) this.third).value, ((ClickPlacement) this.fourth).value, ((ClickContext) this.fifth).value, this.text, null, null, 896);
            default:
                ResultKt.throwOnFailure(obj);
                RpcClient rpcClient = ((ApiClient) this.target).rpcClient;
                // Passes no extra options and reads the reply as ApiResponseBooleanTypeAlt.
                ApiOption[] apiOptionArr = new ApiOption[0];
                ApiResponseBooleanTypeAlt apiResponseBooleanTypeAlt = new ApiResponseBooleanTypeAlt();
                // The pairs are listed in a different order from the constructor, so idfv is read
                // from fourth, not second.
                return rpcClient.executeRequest(apiOptionArr, apiResponseBooleanTypeAlt, "profile.TrackDeviceToken", new Pair[]{new Pair("advertisingId", this.text), new Pair("idfv", (String) this.fourth), new Pair("fcmToken", (String) this.first), new Pair("hms", (String) this.second), new Pair("appMetricaDeviceId", (String) this.third), new Pair("deeplinkUrl", (String) this.fifth)});
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (variant) {
            case 0:
                return new DeviceTokenTrackingContinuation((EventTracker) this.target, (EventActionParams) this.first, (ClickSource) this.second, (ClickTarget) this.third, (ClickPlacement) this.fourth, (ClickContext) this.fifth, this.text, continuation);
            default:
                return new DeviceTokenTrackingContinuation((ApiClient) this.target, this.text, (String) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Continuation; a fresh copy runs, so this instance's stored
        // arguments are reused as they are.
        return ((DeviceTokenTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
