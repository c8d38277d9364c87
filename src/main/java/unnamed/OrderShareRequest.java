/*
 * Runs one of several id-based calls as a one-argument suspend lambda. Kinds 0 to 7 send a request
 * through the ApiClient's request executor with the id as the only parameter, and kind 8 builds an
 * analytics event carrying the id. invoke takes the continuation, and create makes a fresh
 * instance with the same kind, target and id bound to it. invokeSuspend then does the work in one
 * step, with no suspension point of its own. The target must be an ApiClient for kinds 0 to 7 and
 * an AnalyticsTracker otherwise.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class OrderShareRequest extends SuspendLambda implements Function1 {
    /**
     * Chooses the call; create and invokeSuspend switch on it the same way.
     */
    public final int kind;
    /**
     * ApiClient for kinds 0 to 7, AnalyticsTracker for any other kind.
     */
    public final Object target;
    /**
     * Record id sent with the request; for kind 8 it becomes the event's text value.
     */
    public final long id;

    public OrderShareRequest(Object obj, long j, Continuation continuation, int i) {
        // Arity 1 matches invoke, which takes only the continuation.
        super(1, continuation);
        this.kind = i;
        this.target = obj;
        this.id = j;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Continuation continuation) {
        // Each branch copies target and id into a new instance; any kind above 7 comes back as
        // kind 8.
        switch (this.kind) {
            case 0:
                return new OrderShareRequest((ApiClient) this.target, this.id, continuation, 0);
            case 1:
                return new OrderShareRequest((ApiClient) this.target, this.id, continuation, 1);
            case 2:
                return new OrderShareRequest((ApiClient) this.target, this.id, continuation, 2);
            case 3:
                return new OrderShareRequest((ApiClient) this.target, this.id, continuation, 3);
            case 4:
                return new OrderShareRequest((ApiClient) this.target, this.id, continuation, 4);
            case 5:
                return new OrderShareRequest((ApiClient) this.target, this.id, continuation, 5);
            case 6:
                return new OrderShareRequest((ApiClient) this.target, this.id, continuation, 6);
            case 7:
                return new OrderShareRequest((ApiClient) this.target, this.id, continuation, 7);
            default:
                // Casting to AnalyticsTracker here means a kind above 7 with an ApiClient target
                // fails already in create.
                return new OrderShareRequest((AnalyticsTracker) this.target, this.id, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch builds a fresh instance for the given continuation and runs its body with
        // Unit, so each call works on its own copy.
        switch (this.kind) {
            case 0:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OrderShareRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure result, before any request
                // is sent.
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor = ((ApiClient) this.target).cacheStore;
                // An empty option array sends the request with no extra options.
                RequestOption[] requestOptionArr = new RequestOption[0];
                requestExecutor.getClass();
                // Deletes a discount card, sending the id under the key "id".
                return requestExecutor.executeRequest(requestOptionArr, new DeleteCardResponse(), "discount.DeleteCard", new Pair[]{new Pair("id", Long.valueOf(this.id))});
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor2 = ((ApiClient) this.target).cacheStore;
                RequestOption[] requestOptionArr2 = new RequestOption[0];
                requestExecutor2.getClass();
                // Order calls here and in kind 7 send the id under "orderId", while every other
                // request uses "id".
                return requestExecutor2.executeRequest(requestOptionArr2, new DeleteOrderResponse(), "orders.Delete", new Pair[]{new Pair("orderId", Long.valueOf(this.id))});
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor3 = ((ApiClient) this.target).cacheStore;
                RequestOption[] requestOptionArr3 = new RequestOption[0];
                requestExecutor3.getClass();
                // A pharmacy review and a comment on it use separate method names, in kinds 2 and
                // 3.
                return requestExecutor3.executeRequest(requestOptionArr3, new DeletePharmacyReviewResponse(), "pharmacyreviews.Delete", new Pair[]{new Pair("id", Long.valueOf(this.id))});
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor4 = ((ApiClient) this.target).cacheStore;
                RequestOption[] requestOptionArr4 = new RequestOption[0];
                requestExecutor4.getClass();
                return requestExecutor4.executeRequest(requestOptionArr4, new DeletePharmacyReviewCommentResponse(), "pharmacyreviews.DeleteComment", new Pair[]{new Pair("id", Long.valueOf(this.id))});
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor5 = ((ApiClient) this.target).cacheStore;
                RequestOption[] requestOptionArr5 = new RequestOption[0];
                requestExecutor5.getClass();
                // Kinds 4 and 5 mirror kinds 2 and 3 for product reviews and their comments.
                return requestExecutor5.executeRequest(requestOptionArr5, new DeleteReviewResponse(), "reviews.Delete", new Pair[]{new Pair("id", Long.valueOf(this.id))});
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor6 = ((ApiClient) this.target).cacheStore;
                RequestOption[] requestOptionArr6 = new RequestOption[0];
                requestExecutor6.getClass();
                return requestExecutor6.executeRequest(requestOptionArr6, new DeleteReviewCommentResponse(), "reviews.DeleteComment", new Pair[]{new Pair("id", Long.valueOf(this.id))});
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor7 = ((ApiClient) this.target).cacheStore;
                RequestOption[] requestOptionArr7 = new RequestOption[0];
                requestExecutor7.getClass();
                // Deletes a reminder by its id.
                return requestExecutor7.executeRequest(requestOptionArr7, new DeleteReminderResponse(), "reminders.Delete", new Pair[]{new Pair("id", Long.valueOf(this.id))});
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                RequestExecutor requestExecutor8 = ((ApiClient) this.target).cacheStore;
                RequestOption[] requestOptionArr8 = new RequestOption[0];
                requestExecutor8.getClass();
                // Shares the order instead of deleting it, with its own response type.
                return requestExecutor8.executeRequest(requestOptionArr8, new ShareOrderResponse(), "orders.Share", new Pair[]{new Pair("orderId", Long.valueOf(this.id))});
            default:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Builds a "screen" / "loaded" analytics event whose value is the id as decimal
                // text; for example, id 42 gives "42". The remaining text slots are null.
                return AnalyticsTracker.createAnalyticsEvent((AnalyticsTracker) this.target, null, null, null, "screen", "loaded", String.valueOf(this.id), null, null, null, 967);
        }
    }
}
