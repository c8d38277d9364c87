/*
 * Suspend function objects that send one review request through the API client's
 * cacheStore.executeRequest, with a formData map built from the captured fields. invoke first
 * calls create to copy this object bound to the given continuation, then runs invokeSuspend on the
 * copy with Unit. invokeSuspend rethrows a failed result, picks the endpoint and response type
 * from classId, and returns whatever executeRequest returns. The same three text fields land under
 * different keys for pharmacyreviews and reviews endpoints.
 */
package unnamed;

import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.FieldError;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

// One lambda class for the review add, update and validate requests; classId selects the call.
public final class ReviewRequestLambda extends SuspendLambda implements Function1 {
    /**
     * 0 pharmacyreviews.AddByOrder, 1 reviews.Add, 2 pharmacyreviews.Update, 3 reviews.Update, 4
     * pharmacyreviews.ValidateByOrder, 5 reviews.Validate, 6 pharmacyreviews.ValidateUpdate; 7 and
     * any other value send reviews.ValidateUpdate.
     */
    public final int classId;
    public final ApiClient $apiClient;
    /**
     * Sent as advantages for pharmacyreviews endpoints (classId 0, 2, 4, 6) and as content for
     * reviews endpoints (1, 3, 5, 7).
     */
    public final String $firstText;
    /**
     * Placed into formData under imageHashes unchanged for every classId.
     */
    public final Collection $imageHashes;
    public final int $rating;
    /**
     * Sent as disadvantages for pharmacyreviews endpoints and as advantages for reviews endpoints.
     */
    public final String $secondText;
    /**
     * Sent as content for pharmacyreviews endpoints and as disadvantages for reviews endpoints.
     */
    public final String $thirdText;
    /**
     * Sent as orderId for classId 0 and 4, productId for 1 and 5, and reviewId for 2, 3, 6 and 7.
     */
    public final long $targetId;

    public ReviewRequestLambda(ApiClient apiClient, long targetId, int rating, String firstText, String secondText,
            String thirdText, Collection imageHashes, Continuation continuation, int classId) {
        // Arity 1: the only argument the lambda takes is its continuation.
        super(1, continuation);
        this.classId = classId;
        this.$apiClient = apiClient;
        this.$targetId = targetId;
        this.$rating = rating;
        this.$firstText = firstText;
        this.$secondText = secondText;
        this.$thirdText = thirdText;
        this.$imageHashes = imageHashes;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each branch copies every captured field unchanged; only the continuation is new. The
        // default branch passes 7, so a copy of an instance whose classId is above 7 or below 0
        // gets classId 7. invokeSuspend also routes that value to reviews.ValidateUpdate.
        switch (this.classId) {
            case 0: {
                return new ReviewRequestLambda(this.$apiClient, this.$targetId, this.$rating, this.$firstText, this.$secondText, this.$thirdText, this.$imageHashes, continuation, 0);
            }
            case 1: {
                return new ReviewRequestLambda(this.$apiClient, this.$targetId, this.$rating, this.$firstText, this.$secondText, this.$thirdText, this.$imageHashes, continuation, 1);
            }
            case 2: {
                return new ReviewRequestLambda(this.$apiClient, this.$targetId, this.$rating, this.$firstText, this.$secondText, this.$thirdText, this.$imageHashes, continuation, 2);
            }
            case 3: {
                return new ReviewRequestLambda(this.$apiClient, this.$targetId, this.$rating, this.$firstText, this.$secondText, this.$thirdText, this.$imageHashes, continuation, 3);
            }
            case 4: {
                return new ReviewRequestLambda(this.$apiClient, this.$targetId, this.$rating, this.$firstText, this.$secondText, this.$thirdText, this.$imageHashes, continuation, 4);
            }
            case 5: {
                return new ReviewRequestLambda(this.$apiClient, this.$targetId, this.$rating, this.$firstText, this.$secondText, this.$thirdText, this.$imageHashes, continuation, 5);
            }
            case 6: {
                return new ReviewRequestLambda(this.$apiClient, this.$targetId, this.$rating, this.$firstText, this.$secondText, this.$thirdText, this.$imageHashes, continuation, 6);
            }
            default: {
                return new ReviewRequestLambda(this.$apiClient, this.$targetId, this.$rating, this.$firstText, this.$secondText, this.$thirdText, this.$imageHashes, continuation, 7);
            }
        }
    }

    @Override

    public final Object invoke(Object continuation) {
        // All branches are identical: each call runs on a fresh copy from create, leaving this
        // instance untouched as a template.
        switch (this.classId) {
            case 0: {
                return ((ReviewRequestLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ReviewRequestLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((ReviewRequestLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((ReviewRequestLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((ReviewRequestLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((ReviewRequestLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((ReviewRequestLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((ReviewRequestLambda)this.create(((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0: {
                // Throws the exception held by result if it is a failure; on the Unit start from
                // invoke it does nothing.
                ResultKt.throwOnFailure(result);
                // Example: classId 0 with targetId 42, rating 5 and texts A, B, C builds formData
                // {orderId=42, rating=5, advantages=A, disadvantages=B, content=C,
                // imageHashes=...}. No continuation goes to executeRequest, so its value is
                // returned directly as the lambda's result.
                return this.$apiClient.cacheStore.executeRequest(new RequestOption[0], new OrderReviewResponseToken(), "pharmacyreviews.AddByOrder", new Pair[]{new Pair("formData", MapBuilders.mapOf(new Pair[]{new Pair("orderId", this.$targetId), new Pair("rating", this.$rating), new Pair("advantages", this.$firstText), new Pair("disadvantages", this.$secondText), new Pair("content", this.$thirdText), new Pair("imageHashes", this.$imageHashes)}))});
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                // Reviews endpoints list content first, so firstText here is the review body
                // rather than its advantages.
                return this.$apiClient.cacheStore.executeRequest(new RequestOption[0], new ReviewsResponseToken(), "reviews.Add", new Pair[]{new Pair("formData", MapBuilders.mapOf(new Pair[]{new Pair("productId", this.$targetId), new Pair("rating", this.$rating), new Pair("content", this.$firstText), new Pair("advantages", this.$secondText), new Pair("disadvantages", this.$thirdText), new Pair("imageHashes", this.$imageHashes)}))});
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                // Update endpoints address an existing review by reviewId, not the order or
                // product it belongs to.
                return this.$apiClient.cacheStore.executeRequest(new RequestOption[0], new PharmacyReviewResult(), "pharmacyreviews.Update", new Pair[]{new Pair("formData", MapBuilders.mapOf(new Pair[]{new Pair("reviewId", this.$targetId), new Pair("rating", this.$rating), new Pair("advantages", this.$firstText), new Pair("disadvantages", this.$secondText), new Pair("content", this.$thirdText), new Pair("imageHashes", this.$imageHashes)}))});
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                return this.$apiClient.cacheStore.executeRequest(new RequestOption[0], new ProductReviewResponseType(), "reviews.Update", new Pair[]{new Pair("formData", MapBuilders.mapOf(new Pair[]{new Pair("reviewId", this.$targetId), new Pair("rating", this.$rating), new Pair("content", this.$firstText), new Pair("advantages", this.$secondText), new Pair("disadvantages", this.$thirdText), new Pair("imageHashes", this.$imageHashes)}))});
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                // Validate endpoints 4 to 7 send the same fields as their add or update
                // counterparts. They share FieldError.Companion's list return type instead of a
                // review response token.
                return this.$apiClient.cacheStore.executeRequest(new RequestOption[0], FieldError.Companion.getAPI_RETURN_TYPE_LIST(), "pharmacyreviews.ValidateByOrder", new Pair[]{new Pair("formData", MapBuilders.mapOf(new Pair[]{new Pair("orderId", this.$targetId), new Pair("rating", this.$rating), new Pair("advantages", this.$firstText), new Pair("disadvantages", this.$secondText), new Pair("content", this.$thirdText), new Pair("imageHashes", this.$imageHashes)}))});
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                // Same keys and order as classId 1 (reviews.Add).
                return this.$apiClient.cacheStore.executeRequest(new RequestOption[0], FieldError.Companion.getAPI_RETURN_TYPE_LIST(), "reviews.Validate", new Pair[]{new Pair("formData", MapBuilders.mapOf(new Pair[]{new Pair("productId", this.$targetId), new Pair("rating", this.$rating), new Pair("content", this.$firstText), new Pair("advantages", this.$secondText), new Pair("disadvantages", this.$thirdText), new Pair("imageHashes", this.$imageHashes)}))});
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                // Same keys and order as classId 2 (pharmacyreviews.Update).
                return this.$apiClient.cacheStore.executeRequest(new RequestOption[0], FieldError.Companion.getAPI_RETURN_TYPE_LIST(), "pharmacyreviews.ValidateUpdate", new Pair[]{new Pair("formData", MapBuilders.mapOf(new Pair[]{new Pair("reviewId", this.$targetId), new Pair("rating", this.$rating), new Pair("advantages", this.$firstText), new Pair("disadvantages", this.$secondText), new Pair("content", this.$thirdText), new Pair("imageHashes", this.$imageHashes)}))});
            }
            default: {
                ResultKt.throwOnFailure(result);
                // Same formData keys and order as classId 3 (reviews.Update).
                return this.$apiClient.cacheStore.executeRequest(new RequestOption[0], FieldError.Companion.getAPI_RETURN_TYPE_LIST(), "reviews.ValidateUpdate", new Pair[]{new Pair("formData", MapBuilders.mapOf(new Pair[]{new Pair("reviewId", this.$targetId), new Pair("rating", this.$rating), new Pair("content", this.$firstText), new Pair("advantages", this.$secondText), new Pair("disadvantages", this.$thirdText), new Pair("imageHashes", this.$imageHashes)}))});
            }
        }
    }
}
