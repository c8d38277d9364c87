/*
 * Suspend lambda of one argument with two jobs chosen by constructor. Kind 0 builds a popup-view
 * analytics event through AnalyticsTracker2. Kind 1 sends the app.TrackDeviceExperiment call with
 * device ids and an experiment name and variant through the ApiClient's RPC client. Both kinds
 * share the same Object slots, cast back per kind. invoke makes a copy of the same kind bound to
 * the continuation and runs it with Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.api.ApiClient;
import ru.talvira.app.utils.EventActionParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class TrackDeviceExperiment extends SuspendLambda implements Function1 {
    /**
     * Set to 0 by the analytics constructor and to 1 by the ApiClient constructor; the default
     * branches handle 1.
     */
    public final int kind;
    /**
     * The slots hold different values per kind. For 0 they are the tracker, params, analytics,
     * cartSection and accountSource objects. For 1 they are the ApiClient and, in the same order,
     * appsflyerId, idfv, name and variant, with label holding appMetricaDeviceId.
     */
    public final Object receiver;
    public final String label;
    public final Object params;
    public final Object analytics;
    public final Object cartSection;
    public final Object accountSource;

    public TrackDeviceExperiment(AnalyticsTracker2 tracker, EventActionParams params, SearchAnalyticsA analytics, CartSection cartSection, AccountSource accountSource, String label, Continuation continuation) {
        // Arity 1 matches Function1, whose only argument is the continuation.
        super(1, continuation);
        this.kind = 0;
        this.receiver = tracker;
        this.params = params;
        this.analytics = analytics;
        this.cartSection = cartSection;
        this.accountSource = accountSource;
        this.label = label;
    }
    public TrackDeviceExperiment(ApiClient client, String appMetricaDeviceId, String appsflyerId, String idfv, String name, String variant, Continuation continuation) {
        super(1, continuation);
        this.kind = 1;
        this.receiver = client;
        this.label = appMetricaDeviceId;
        this.params = appsflyerId;
        this.analytics = idfv;
        this.cartSection = name;
        this.accountSource = variant;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        Object accountSource = this.accountSource;
        Object cartSection = this.cartSection;
        Object analytics = this.analytics;
        Object params = this.params;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                CoroutineSingletons hn = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value. The event built by createAnalyticsEvent is
                // returned directly as the lambda's result.
                ResultKt.throwOnFailure(o);
                return AnalyticsTracker2.createAnalyticsEvent((AnalyticsTracker2) receiver, (EventActionParams) params, "view",
                        ((SearchAnalyticsA) analytics).route, "popup", ((CartSection) cartSection).section,
                        ((AccountSource) accountSource).source, this.label, null, null, 896);
            }
            default: {
                CoroutineSingletons hn = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                // The RPC client comes from the ApiClient's cacheStore field.
                RpcClient rpc = ((ApiClient) receiver).cacheStore;
                Pair[] pairs = new Pair[5];
                String appsflyerId = (String) params;
                String idfv = (String) analytics;
                String name = (String) cartSection;
                String variant = (String) accountSource;
                // No request options are passed, and a new ResponseParser is made for each call.
                RequestOption[] options = new RequestOption[0];
                ResponseParser parser = new ResponseParser();
                // The pairs name each argument for the call. idfv comes first here although the
                // constructor takes it third.
                pairs[0] = new Pair<>("idfv", idfv);
                pairs[1] = new Pair<>("appMetricaDeviceId", this.label);
                pairs[2] = new Pair<>("appsflyerId", appsflyerId);
                pairs[3] = new Pair<>("name", name);
                pairs[4] = new Pair<>("variant", variant);
                return rpc.call(options, parser, "app.TrackDeviceExperiment", pairs);
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int kind = this.kind;
        Object accountSource = this.accountSource;
        Object cartSection = this.cartSection;
        Object analytics = this.analytics;
        Object params = this.params;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                // Rebuilds the same kind from the stored slots, casting each back to its
                // constructor type; only the continuation differs.
                return new TrackDeviceExperiment(
                        (AnalyticsTracker2) receiver, (EventActionParams) params, (SearchAnalyticsA) analytics, (CartSection) cartSection,
                        (AccountSource) accountSource, this.label, continuation);
            default:
                return new TrackDeviceExperiment(
                        (ApiClient) receiver, this.label, (String) params, (String) analytics, (String) cartSection, (String) accountSource, continuation);
        }

    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Continuation continuation = (Continuation) o;
        switch (kind) {
            case 0:
                // Both branches are the same: a fresh instance bound to the continuation runs with
                // Unit as its resume value.
                return ((TrackDeviceExperiment) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TrackDeviceExperiment) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
