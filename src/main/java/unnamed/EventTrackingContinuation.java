/*
 * Packages nine small suspend jobs in one SuspendLambda: kind selects the job, and four Object
 * slots hold its arguments, whose meaning also depends on kind. Kinds 0 to 5 build analytics
 * events through AnalyticsTracker, and kind 6 sends a search event through a SearchTracker's
 * client. Kind 7 reports a push message and kind 8 validates a sign-up, both through an
 * ApiClient's executor. invoke asks create for a copy bound to the caller's continuation, then
 * runs that copy's invokeSuspend with Unit. Every branch returns whatever its single builder or
 * executeRequest call returns.
 */
package unnamed;

import java.time.Instant;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiSearchEvent;
import ru.talvira.app.api.ApiClient;
import ru.talvira.app.dialog.announce.AnnounceId;
import ru.talvira.app.utils.EventActionParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class EventTrackingContinuation extends SuspendLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 2: the EventAction is stored in third and the string in second, the opposite of their
     * parameter order.
     */
    public EventTrackingContinuation(AnalyticsTracker analyticsTracker, EventActionParams eventActionParams, EventAction eventAction, String str, Continuation continuation) {
        super(1, continuation);
        this.kind = 2;
        AddressEventParams addressEventParams = AddressEventParams.Sheet;
        this.target = analyticsTracker;
        this.first = eventActionParams;
        this.third = eventAction;
        this.second = str;
    }

    /**
     * Used for kinds 0, 1, 3, 5 and 6: the arguments fill target, first, second and third in
     * order, and the kind is taken as passed.
     */
    public EventTrackingContinuation(Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * Kind 7: the message id goes to second, the PushInfo to first and the scheduled Instant to
     * third.
     */
    public EventTrackingContinuation(ApiClient apiClient, String str, PushInfo pushInfo, Instant instant, Continuation continuation) {
        super(1, continuation);
        this.kind = 7;
        this.target = apiClient;
        this.second = str;
        this.first = pushInfo;
        this.third = instant;
    }

    /**
     * Kind 8: phone goes in second, name in third and email in first; create and the kind 8 branch
     * read the same slots back.
     */
    public EventTrackingContinuation(ApiClient apiClient, String phone, String name, String email, Continuation continuation) {
        super(1, continuation);
        this.kind = 8;
        this.target = apiClient;
        this.second = phone;
        this.third = name;
        this.first = email;
    }

    /**
     * Kind 4: the screen goes in first, the account source in third and the string in second.
     */
    public EventTrackingContinuation(AnalyticsTracker analyticsTracker, AnalyticsScreen analyticsScreen, AccountSource accountSource, String str, Continuation continuation) {
        super(1, continuation);
        this.kind = 4;
        AnalyticsSource analyticsSource = AnalyticsSource.Talvira;
        this.target = analyticsTracker;
        this.first = analyticsScreen;
        this.third = accountSource;
        this.second = str;
    }

    /**
     * Copies this job onto a new continuation: each case casts the slots back to the types its
     * constructor took, so the copy keeps the same kind and slot layout.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 3, 5 and 6 pass their kind explicitly, while the others rely on a
                // constructor that fixes it.
                return new EventTrackingContinuation((AnalyticsTracker) this.target, (AnnounceId) this.first, (String) this.second, (String) this.third, continuation, 0);
            case 1:
                return new EventTrackingContinuation((AnalyticsTracker) this.target, (FilterEventData) this.first, (FilterMode) this.second, (FilterSelection) this.third, continuation, 1);
            case 2:
                AnalyticsTracker tracker2 = (AnalyticsTracker) this.target;
                EventActionParams params2 = (EventActionParams) this.first;
                EventAction action2 = (EventAction) this.third;
                AddressEventParams addressEventParams = AddressEventParams.Sheet;
                return new EventTrackingContinuation(tracker2, params2, action2, (String) this.second, continuation);
            case 3:
                return new EventTrackingContinuation((AnalyticsTracker) this.target, (EventActionParams) this.first, (String) this.second, (String) this.third, continuation, 3);
            case 4:
                AnalyticsTracker tracker4 = (AnalyticsTracker) this.target;
                AnalyticsScreen screen4 = (AnalyticsScreen) this.first;
                AccountSource accountSource4 = (AccountSource) this.third;
                AnalyticsSource analyticsSource = AnalyticsSource.Talvira;
                return new EventTrackingContinuation(tracker4, screen4, accountSource4, (String) this.second, continuation);
            case 5:
                return new EventTrackingContinuation((AnalyticsTracker) this.target, (AnalyticsScreen) this.first, (AccountSource) this.second, (AnalyticsSource) this.third, continuation, 5);
            case 6:
                return new EventTrackingContinuation((SearchTracker) this.target, (SearchQuery) this.first, (String) this.second, (Long) this.third, continuation, 6);
            case 7:
                return new EventTrackingContinuation((ApiClient) this.target, (String) this.second, (PushInfo) this.first, (Instant) this.third, continuation);
            // Only kind 8 can reach here, and the three-String ApiClient constructor sets kind 8
            // again.
            default:
                return new EventTrackingContinuation((ApiClient) this.target, (String) this.second, (String) this.third, (String) this.first, continuation);
        }
    }

    /**
     * Every case does the same thing: obj must be a Continuation, and a fresh copy is created for
     * it and run with Unit. invoke never runs this instance itself, so it can be invoked again
     * with the same arguments.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EventTrackingContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * throwOnFailure rethrows a failed result passed in, before any event is built or request
     * sent.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.target;
                // Kind 0, announce button redirect: the announce parameters are derived from the
                // AnnounceId, and url and text travel as a two-entry map.
                String announceParams = AnalyticsTracker.announceParams(analyticsTracker, (AnnounceId) this.first);
                return AnalyticsTracker.createAnalyticsEvent(analyticsTracker, null, "click", "announce", "btn", "redirect", null, announceParams, null, PairsToMap.mapOf(new Pair("url", (String) this.second), new Pair("text", (String) this.third)), 161);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) this.target;
                // Kind 1, filter click: the FilterEventData path and the FilterSelection value are
                // passed as event fields.
                String str = ((FilterEventData) this.first).path;
                FilterMode filterMode = (FilterMode) this.second;
                int[] iArr = EnumSwitchMaps.$SwitchMap$unnamed$FilterMode;
                // The FilterMode switch-map entry picks both strings: entry 1 gives element cross
                // with action resetFilter, entry 2 gives bubble with applyFilter, and any other
                // entry gives bubble with resetFilter.
                String str2 = iArr[filterMode.ordinal()] == 1 ? "cross" : "bubble";
                return AnalyticsTracker.createAnalyticsEvent(analyticsTracker2, null, "click", str, str2, iArr[filterMode.ordinal()] == 2 ? "applyFilter" : "resetFilter", ((FilterSelection) this.third).value, null, null, null, 961);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker3 = (AnalyticsTracker) this.target;
                // Kind 2 is a click event with AddressEventParams.Sheet and the stored string; the
                // other optional arguments stay null.
                return AnalyticsTracker.buildEventWithDefaults(analyticsTracker3, (EventActionParams) this.first, EventType.Click, (EventAction) this.third, AddressEventParams.Sheet, (String) this.second, null, null, null, 224);
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker4 = (AnalyticsTracker) this.target;
                EventActionParams eventActionParams = (EventActionParams) this.first;
                EventType eventType = EventType.Click;
                EventAction eventAction = EventAction.Link;
                Lazy2 lazy2 = AnalyticsTracker.gson;
                // Kind 3 is a Link click with redirect and the same url and text map that kind 0
                // sends.
                return AnalyticsTracker.buildEventWithDefaults(analyticsTracker4, eventActionParams, eventType, eventAction, null, "redirect", null, null, PairsToMap.mapOf(new Pair("url", (String) this.second), new Pair("text", (String) this.third)), 104);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker5 = (AnalyticsTracker) this.target;
                // Kind 4, sign-in failure: the routes come from the stored screen and account
                // source.
                String str3 = ((AnalyticsScreen) this.first).route;
                String str4 = ((AccountSource) this.third).route;
                AnalyticsSource analyticsSource = AnalyticsSource.Talvira;
                // The source is sent as the literal "talvira", and the string from second follows in
                // its own argument.
                return AnalyticsTracker.createAnalyticsEvent(analyticsTracker5, null, null, str3, null, "signInFailed", str4, "talvira", (String) this.second, null, 779);
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kind 5, sign-up success: unlike kind 4, the source comes from the
                // AnalyticsSource in third, and the account source sits in second.
                return AnalyticsTracker.createAnalyticsEvent((AnalyticsTracker) this.target, null, null, ((AnalyticsScreen) this.first).route, null, "signUpSuccess", ((AccountSource) this.second).route, ((AnalyticsSource) this.third).value, null, null, 907);
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                EventRequest eventRequest = new EventRequest();
                RequestExecutor requestExecutor = (AnalyticsClient) ((SearchTracker) this.target).client;
                Pair[] pairArr = new Pair[1];
                // Kind 6 wraps the query, the string and the Long into one ApiSearchEvent, sent as
                // the only pair, event, of analytics.TrackSearchEvent with no request options.
                ApiSearchEvent apiSearchEvent = new ApiSearchEvent(((SearchQuery) this.first).query, (String) this.second, (Long) this.third);
                RequestOption[] requestOptionArr = new RequestOption[0];
                // getClass() throws NullPointerException on a null client before the request is
                // sent.
                requestExecutor.getClass();
                pairArr[0] = new Pair("event", apiSearchEvent);
                return requestExecutor.executeRequest(requestOptionArr, eventRequest, "analytics.TrackSearchEvent", pairArr);
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PushRequest pushRequest = new PushRequest();
                ApiClient apiClient = (ApiClient) this.target;
                RequestExecutor requestExecutor2 = apiClient.executor;
                String str5 = (String) this.second;
                // The session's push token is sent as idfv; its getClass() call below throws
                // NullPointerException if the token is null, so no request goes out without one.
                String pushToken = apiClient.session.getPushToken();
                String str6 = ((PushInfo) this.first).eventName;
                Instant instant = (Instant) this.third;
                RequestOption[] requestOptionArr2 = new RequestOption[0];
                requestExecutor2.getClass();
                pushToken.getClass();
                return requestExecutor2.executeRequest(requestOptionArr2, pushRequest, "app.TrackClientPush", new Pair("messageId", str5), new Pair("idfv", pushToken), new Pair("pushType", str6), new Pair("scheduledAt", instant));
            default:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ValidateRequest validateRequest = new ValidateRequest();
                RequestExecutor requestExecutor3 = ((ApiClient) this.target).executor;
                String str7 = (String) this.second;
                String str8 = (String) this.third;
                // Kind 8: only the email is passed through AndroidUtils.normalize, while phone and
                // name are sent as given.
                String email = AndroidUtils.normalize((String) this.first);
                str7.getClass();
                // The phone also becomes the request's IdentifierOption, and getClass() just above
                // throws NullPointerException if it is null.
                RequestOption[] requestOptionArr3 = {new IdentifierOption(str7)};
                requestExecutor3.getClass();
                str8.getClass();
                return requestExecutor3.executeRequest(requestOptionArr3, validateRequest, "auth.ValidateRegister", new Pair("email", email), new Pair("phone", str7), new Pair("name", str8));
        }
    }
}
