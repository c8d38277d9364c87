/*
 * A suspendable block that sends one of five read requests through the client's cacheStore
 * executor and returns whatever that executor returns. The requestId picks the request: each
 * branch builds an empty options array, a response-type object, a remote method name and named
 * parameters from the three id fields. create makes a fresh copy of this block bound to a new
 * completion handle, and invoke calls create and then runs that copy's invokeSuspend with Unit.
 * The blocks hold no mutable state, so each run depends only on the constructor arguments.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.api.ApiClient;
import kotlin.ResultKt;

public final class ApiRequestCoroutine
extends SuspendBlock
implements Function1 {
    // 0: partner, 1: kit, 2: prescription, 3: product, otherwise: product summary
    public final int requestId;
    /**
     * Only its cacheStore is used, as the executor for every request.
     */
    public final ApiClient client;
    /**
     * The entity id (partner, kit or prescription) for requests 0 to 2, but the city id for
     * request 3 and the product summary request.
     */
    public final long primaryId;
    /**
     * The city id for requests 0 to 2, but the product id for request 3 and the product summary
     * request.
     */
    public final long secondaryId;
    /**
     * Sent as "cartId" by every request except the partner one.
     */
    public final String cartId;

    /**
     * Used by create for requests 0 and 1; it takes cartId before secondaryId, the reverse of the
     * other constructor.
     */
    public ApiRequestCoroutine(ApiClient client, long primaryId, String cartId, long secondaryId, ContinuationHandle completion, int requestId) {
        super(1, completion);
        this.requestId = requestId;
        this.client = client;
        this.primaryId = primaryId;
        this.cartId = cartId;
        this.secondaryId = secondaryId;
    }

    /**
     * Used by create for requests 2, 3 and the fallback, with secondaryId before cartId.
     */
    public ApiRequestCoroutine(ApiClient client, long primaryId, long secondaryId, String cartId, ContinuationHandle completion, int requestId) {
        super(1, completion);
        this.requestId = requestId;
        this.client = client;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.cartId = cartId;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion) {
        switch (this.requestId) {
            case 0: {
                long secondaryId = this.secondaryId;
                return new ApiRequestCoroutine(this.client, this.primaryId, this.cartId, secondaryId, completion, 0);
            }
            case 1: {
                long secondaryId = this.secondaryId;
                return new ApiRequestCoroutine(this.client, this.primaryId, this.cartId, secondaryId, completion, 1);
            }
            case 2: {
                String cartId = this.cartId;
                return new ApiRequestCoroutine(this.client, this.primaryId, this.secondaryId, cartId, completion, 2);
            }
            case 3: {
                String cartId = this.cartId;
                return new ApiRequestCoroutine(this.client, this.primaryId, this.secondaryId, cartId, completion, 3);
            }
            default: {
                String cartId = this.cartId;
                return new ApiRequestCoroutine(this.client, this.primaryId, this.secondaryId, cartId, completion, 4);
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        int requestId = this.requestId;
        ContinuationHandle completion = (ContinuationHandle) object;
        switch (requestId) {
            case 0:
                return ((ApiRequestCoroutine) this.create(completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiRequestCoroutine) this.create(completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApiRequestCoroutine) this.create(completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApiRequestCoroutine) this.create(completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApiRequestCoroutine) this.create(completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int requestId = this.requestId;
        String cartId = this.cartId;
        long secondaryId = this.secondaryId;
        long primaryId = this.primaryId;
        ApiClient client = this.client;
        switch (requestId) {
            case 0: {
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                // Rethrows the exception carried by a failed incoming result before any request is
                // built.
                ResultKt.throwOnFailure(result);
                ApiRequestExecutor executor = client.cacheStore;
                // No extra request options are passed by any branch.
                ApiOption[] apiOptionArray = new ApiOption[0];
                PartnerResponseType partnerResponseType = new PartnerResponseType();
                Pair[] pairs = new Pair[2];
                // For primaryId 42 and secondaryId 7 this sends id=42 and cityId=7; cartId is not
                // sent.
                pairs[0] = new Pair<>("id", Long.valueOf(primaryId));
                pairs[1] = new Pair<>("cityId", Long.valueOf(secondaryId));
                return executor.executeRequest(apiOptionArray, partnerResponseType, "site.GetPartnerById", pairs);
            }
            case 1: {
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ApiRequestExecutor executor = client.cacheStore;
                ApiOption[] apiOptionArray = new ApiOption[0];
                KitResponseType kitResponseType = new KitResponseType();
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair<>("id", Long.valueOf(primaryId));
                pairs[1] = new Pair<>("cartId", cartId);
                pairs[2] = new Pair<>("cityId", Long.valueOf(secondaryId));
                return executor.executeRequest(apiOptionArray, kitResponseType, "site.GetKitById", pairs);
            }
            case 2: {
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ApiRequestExecutor executor = client.cacheStore;
                ApiOption[] apiOptionArray = new ApiOption[0];
                PrescriptionResponseType prescriptionResponseType = new PrescriptionResponseType();
                Pair[] pairs = new Pair[3];
                // The prescription id is sent under "prescriptionId", not "id" as in the partner
                // and kit requests.
                pairs[0] = new Pair<>("prescriptionId", Long.valueOf(primaryId));
                pairs[1] = new Pair<>("cityId", Long.valueOf(secondaryId));
                pairs[2] = new Pair<>("cartId", cartId);
                return executor.executeRequest(apiOptionArray, prescriptionResponseType, "prescriptions.GetById", pairs);
            }
            case 3: {
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ApiRequestExecutor executor = client.cacheStore;
                ApiOption[] apiOptionArray = new ApiOption[0];
                ProductDetailsResponseType productDetailsResponseType = new ProductDetailsResponseType();
                Pair[] pairs = new Pair[3];
                // Ids are swapped here: productId comes from secondaryId and cityId from
                // primaryId, so callers must pass the city first for product requests.
                pairs[0] = new Pair<>("productId", Long.valueOf(secondaryId));
                pairs[1] = new Pair<>("cartId", cartId);
                pairs[2] = new Pair<>("cityId", Long.valueOf(primaryId));
                return executor.executeRequest(apiOptionArray, productDetailsResponseType, "products.GetById", pairs);
            }
            default: {
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ApiRequestExecutor executor = client.cacheStore;
                ApiOption[] apiOptionArray = new ApiOption[0];
                ProductResponseType productResponseType = new ProductResponseType();
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair<>("productId", Long.valueOf(secondaryId));
                pairs[1] = new Pair<>("cartId", cartId);
                pairs[2] = new Pair<>("cityId", Long.valueOf(primaryId));
                // Same parameters as request 3, sent to the summary method with a different
                // response type.
                return executor.executeRequest(apiOptionArray, productResponseType, "products.GetSummaryById", pairs);
            }
        }
    }
}
