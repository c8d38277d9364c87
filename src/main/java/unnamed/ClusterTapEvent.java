/*
 * One suspend lambda class backs three one-shot tasks, chosen by kind. Kinds 0 and 1 build "click"
 * analytics events through an AnalyticsTracker: one for choosing a pharmacy in a cluster, one for
 * a map search suggestion. Kind 2 asks an ApiClient's cache store for app.LastModified. target
 * holds the tracker or the client, and flag is the single boolean each task sends.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClusterTapEvent extends SuspendLambda implements Function1 {

    public final Object target;

    public final boolean flag;

    /**
     * Values 0 and 1 come from the first constructor, and the second always sets 2. That is why
     * create and invokeSuspend treat any other value as the ApiClient task.
     */
    public final int kind;

    public ClusterTapEvent(AnalyticsTracker analyticsTracker, boolean z, Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.target = analyticsTracker;
        this.flag = z;
    }

    public ClusterTapEvent(boolean z, ApiClient apiClient, Continuation continuation) {
        super(1, continuation);
        this.kind = 2;
        this.flag = z;
        this.target = apiClient;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Rebuilds an identical task bound to the given continuation, going through the
        // constructor that matches kind so target is cast back to its real type.
        switch (this.kind) {
            case 0:
                return new ClusterTapEvent((AnalyticsTracker) this.target, this.flag, continuation, 0);
            case 1:
                return new ClusterTapEvent((AnalyticsTracker) this.target, this.flag, continuation, 1);
            default:
                return new ClusterTapEvent(this.flag, (ApiClient) this.target, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                ResultChecks.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.target;
                Lazy2 lazy2 = AnalyticsTracker.gson;
                Pair[] pairArr = new Pair[1];
                boolean z = this.flag;
                pairArr[0] = new Pair("isRegionPharmacy", Boolean.valueOf(z));
                // flag becomes the single property isRegionPharmacy, so flag true yields the map
                // {isRegionPharmacy=true}. The event that createAnalyticsEvent returns is the
                // task's result.
                return AnalyticsTracker.createAnalyticsEvent(analyticsTracker, null, "click", null, "cluster", "choosePharmacy", PairsToMap.toMap(pairArr), null, null, null, 965);
            case 1:
                ResultChecks.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) this.target;
                FilterEventData filterEventData = FilterEventData.Map;
                Lazy2 lazy22 = AnalyticsTracker.gson;
                Pair[] pairArr2 = new Pair[1];
                boolean z2 = this.flag;
                pairArr2[0] = new Pair("isHistoryRequest", Boolean.valueOf(z2));
                // Same shape as kind 0, but with "map" as the third argument, "searchSuggestion"
                // and "search" as labels, and flag sent as isHistoryRequest.
                return AnalyticsTracker.createAnalyticsEvent(analyticsTracker2, null, "click", "map", "searchSuggestion", "search", PairsToMap.toMap(pairArr2), null, null, null, 961);
            default:
                ApiClient apiClient = (ApiClient) this.target;
                ResultChecks.throwOnFailure(obj);
                boolean z3 = this.flag;
                // The session's cart id is sent only when flag is true; otherwise the cartId pair
                // carries null.
                return apiClient.cacheStore.executeRequest(new ApiOption[0], new LastModifiedType(), "app.LastModified", new Pair[]{new Pair("cartId", z3 ? apiClient.session.getCartId() : null)});
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch clones the task through create with the given continuation and runs the
        // clone once with Unit, so this instance is never run itself.
        switch (this.kind) {
            case 0:
                return ((ClusterTapEvent) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ClusterTapEvent) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ClusterTapEvent) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
