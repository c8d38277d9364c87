/*
 * Wraps sixteen different backend calls behind one suspendable lambda class, and callIndex picks
 * which call runs and which named parameters it sends. A caller builds an instance that holds the
 * API client, one long id and one string, then calls invoke with a continuation. invoke copies the
 * instance through create so that the copy carries that continuation, and then runs invokeSuspend
 * on the copy. invokeSuspend checks the resume value, hands a method name, a response type and the
 * parameter pairs to the client's cacheStore executor, and returns whatever executeRequest
 * returns. What entityId and payload mean depends on the index: the id is a review, comment or
 * city id, and the string is comment text, a URL, a query or a cart id.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiResponse;
import ru.talvira.api.model.FieldError;
import ru.talvira.app.api.ApiClient;

// Runs one API request, chosen by callIndex, as a suspend block
public final class ApiCallCoroutine2 extends CoroutineLambda implements Function1 {

    /**
     * Client whose cacheStore executor sends every request. Its session supplies the install UUID
     * and the cart id for some indices, and it builds the analytics parameters for index 2.
     */
    public final ApiClient api;
    /**
     * Selects the request. Values 0 to 14 each map to one call, and any other value runs the last
     * branch, reviews.ValidateUpdateComment; create also turns such values into 15.
     */
    public final int callIndex;

    /**
     * Second argument of each request: comment text for the comment, complaint and validation
     * calls, the analytics input for index 2, the page URL for 3, the cart id for 4 and the search
     * query for 5.
     */
    public final String payload;

    /**
     * Sent as reviewId for indices 0, 1, 6, 8, 12 and 13, as commentId for 7, 9, 10, 11, 14 and
     * the default branch, and as cityId for indices 2 to 5.
     */
    public final long entityId;

    /**
     * Takes the string before the id, while the next constructor takes them the other way round.
     * Both store the same four fields, so the constructor that create picks has no effect on
     * behaviour.
     */
    public ApiCallCoroutine2(ApiClient apiClient, String payload, long entityId, CoroutineContinuation continuation, int callIndex) {
        super(1, continuation);
        this.callIndex = callIndex;
        this.api = apiClient;
        this.payload = payload;
        this.entityId = entityId;
    }

    public ApiCallCoroutine2(ApiClient apiClient, long entityId, String payload, CoroutineContinuation continuation, int callIndex) {
        super(1, continuation);
        this.callIndex = callIndex;
        this.api = apiClient;
        this.entityId = entityId;
        this.payload = payload;
    }

    /**
     * Makes a fresh instance bound to the given continuation, with the same client, id, string and
     * index. Each run therefore gets its own continuation, and this instance is not changed.
     */
    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation) {
        switch(this.callIndex) {
            case 0:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 0);
            case 1:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 1);
            case 2:
                return new ApiCallCoroutine2(this.api, this.payload, this.entityId, continuation, 2);
            case 3:
                return new ApiCallCoroutine2(this.api, this.payload, this.entityId, continuation, 3);
            case 4:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 4);
            case 5:
                return new ApiCallCoroutine2(this.api, this.payload, this.entityId, continuation, 5);
            case 6:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 6);
            case 7:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 7);
            case 8:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 8);
            case 9:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 9);
            case 10:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 10);
            case 11:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 11);
            case 12:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 12);
            case 13:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 13);
            case 14:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 14);
            // Any index other than 0 to 14 becomes 15 in the copy. invokeSuspend also sends every
            // such index to its default branch, so the request stays the same: for example, index
            // 20 yields a copy with index 15 that still calls reviews.ValidateUpdateComment.
            default:
                return new ApiCallCoroutine2(this.api, this.entityId, this.payload, continuation, 15);
        }
    }

    /**
     * Every branch does the same thing: it treats the argument as the continuation, builds a copy
     * through create, and starts the copy with Unit as the resume value. The request runs on the
     * copy, and its return value is passed straight back.
     */
    @Override
    public final Object invoke(Object obj) {
        switch(this.callIndex) {
            case 0:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApiCallCoroutine2)create((CoroutineContinuation)obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * No branch has a suspension point of its own: each returns the value of executeRequest at
     * once. So there is no saved state to resume, and obj is only checked, never used as a result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object product;
        switch(this.callIndex) {
            case 0:
                // Runs before any request is built, so if this check throws on the resume value,
                // no request is sent. Every branch repeats it.
                ResultChecks.throwOnFailure(obj);
                // Each branch sends through the client's cacheStore executor and passes an empty
                // RequestOption array, so no per-call options are set.
                RequestExecutor executor = this.api.cacheStore;
                RequestOption[] requestOptionArr = new RequestOption[0];
                AddPharmacyReviewCommentRequest requestType = new AddPharmacyReviewCommentRequest();
                Pair[] pairArr = new Pair[1];
                Pair[] pairArr2 = new Pair[2];
                pairArr2[0] = new Pair<>("reviewId", this.entityId);
                pairArr2[1] = new Pair<>("content", this.payload);
                // The two fields are nested in a map under formData rather than sent at top level.
                // For example, entityId 42 and payload "Thanks" give formData = {reviewId=42,
                // content="Thanks"}.
                pairArr[0] = new Pair<>("formData", MapUtils.mapOf(pairArr2));
                // The response-type object tells the executor how to read the reply. Apart from
                // that object, the method name is the only difference between this branch and
                // index 1.
                product = executor.executeRequest(requestOptionArr, requestType, "pharmacyreviews.AddComment", pairArr);
                return product;
            case 1:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor2 = this.api.cacheStore;
                RequestOption[] requestOptionArr2 = new RequestOption[0];
                AddReviewCommentRequest commentRequest = new AddReviewCommentRequest();
                Pair[] pairArr3 = new Pair[1];
                Pair[] pairArr4 = new Pair[2];
                pairArr4[0] = new Pair<>("reviewId", this.entityId);
                pairArr4[1] = new Pair<>("content", this.payload);
                pairArr3[0] = new Pair<>("formData", MapUtils.mapOf(pairArr4));
                // Same formData shape as index 0, sent to the reviews method instead of the
                // pharmacyreviews one.
                product = executor2.executeRequest(requestOptionArr2, commentRequest, "reviews.AddComment", pairArr3);
                return product;
            case 2:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor3 = this.api.cacheStore;
                // Unlike the comment calls, this call sends four top-level parameters and no
                // nested map.
                Pair[] pairArr5 = new Pair[4];
                // host is fixed to android, and cityId comes from entityId.
                pairArr5[0] = new Pair<>("host", "android");
                pairArr5[1] = new Pair<>("cityId", this.entityId);
                // payload is not sent as is; it goes through buildAnalyticsParams first. The
                // session's install UUID goes out as idfv.
                pairArr5[2] = new Pair<>("params", this.api.buildAnalyticsParams(this.payload));
                pairArr5[3] = new Pair<>("idfv", this.api.session.getInstallUUID());
                product = executor3.executeRequest(new RequestOption[0], new BooleanApiResponseType2(), "analytics.ProductView", pairArr5);
                return product;
            case 3:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor4 = this.api.cacheStore;
                Pair[] pairArr6 = new Pair[3];
                // The page URL comes from payload, the cart id from the current session and the
                // city from entityId.
                pairArr6[0] = new Pair<>("url", this.payload);
                pairArr6[1] = new Pair<>("cartId", this.api.session.getCartId());
                pairArr6[2] = new Pair<>("cityId", this.entityId);
                product = executor4.executeRequest(new RequestOption[0], new MetaDetailResponseType(), "meta.Get", pairArr6);
                return product;
            case 4:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor5 = this.api.cacheStore;
                RequestOption[] requestOptionArr3 = new RequestOption[0];
                PartnersResponseType requestType2 = new PartnersResponseType();
                Pair[] pairArr7 = new Pair[2];
                pairArr7[0] = new Pair<>("cityId", this.entityId);
                // Here the cart id comes from payload, not from the session as in indices 3 and 5,
                // so the caller must pass it in.
                pairArr7[1] = new Pair<>("cartId", this.payload);
                product = executor5.executeRequest(requestOptionArr3, requestType2, "partners.Get", pairArr7);
                return product;
            case 5:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor6 = this.api.cacheStore;
                Pair[] pairArr9 = new Pair[3];
                // The search text comes from payload; the cart and city are added as in index 3.
                pairArr9[0] = new Pair<>("query", this.payload);
                pairArr9[1] = new Pair<>("cartId", this.api.session.getCartId());
                pairArr9[2] = new Pair<>("cityId", this.entityId);
                product = executor6.executeRequest(new RequestOption[0], new AutocompleteResponseType(), "products.Autocomplete", pairArr9);
                return product;
            case 6:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor7 = this.api.cacheStore;
                RequestOption[] requestOptionArr4 = new RequestOption[0];
                ApiResponseLoader requestType3 = new ApiResponseLoader();
                Pair[] pairArr10 = new Pair[1];
                Pair[] pairArr11 = new Pair[2];
                pairArr11[0] = new Pair<>("reviewId", this.entityId);
                pairArr11[1] = new Pair<>("content", this.payload);
                // Complaints wrap the same two fields under complaint instead of formData. Indices
                // 6 and 8 key them by reviewId, and 7 and 9 by commentId.
                pairArr10[0] = new Pair<>("complaint", MapUtils.mapOf(pairArr11));
                product = executor7.executeRequest(requestOptionArr4, requestType3, "pharmacyreviews.Complaint", pairArr10);
                return product;
            // Complaint about a comment, so entityId is sent as commentId, not as reviewId.
            case 7:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor8 = this.api.cacheStore;
                RequestOption[] requestOptionArr5 = new RequestOption[0];
                ApiResponseCall requestType4 = new ApiResponseCall();
                Pair[] pairArr12 = new Pair[1];
                Pair[] pairArr13 = new Pair[2];
                pairArr13[0] = new Pair<>("commentId", this.entityId);
                pairArr13[1] = new Pair<>("content", this.payload);
                pairArr12[0] = new Pair<>("complaint", MapUtils.mapOf(pairArr13));
                product = executor8.executeRequest(requestOptionArr5, requestType4, "pharmacyreviews.ComplaintComment", pairArr12);
                return product;
            // Same complaint shape as index 6, sent to the reviews method.
            case 8:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor9 = this.api.cacheStore;
                RequestOption[] requestOptionArr6 = new RequestOption[0];
                ResponseType requestType5 = new ResponseType();
                Pair[] pairArr14 = new Pair[1];
                Pair[] pairArr15 = new Pair[2];
                pairArr15[0] = new Pair<>("reviewId", this.entityId);
                pairArr15[1] = new Pair<>("content", this.payload);
                pairArr14[0] = new Pair<>("complaint", MapUtils.mapOf(pairArr15));
                product = executor9.executeRequest(requestOptionArr6, requestType5, "reviews.Complaint", pairArr14);
                return product;
            // Same as index 7, but for the reviews method.
            case 9:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor10 = this.api.cacheStore;
                RequestOption[] requestOptionArr7 = new RequestOption[0];
                ReviewCommentComplaintRequest complaintRequest = new ReviewCommentComplaintRequest();
                Pair[] pairArr16 = new Pair[1];
                Pair[] pairArr17 = new Pair[2];
                pairArr17[0] = new Pair<>("commentId", this.entityId);
                pairArr17[1] = new Pair<>("content", this.payload);
                pairArr16[0] = new Pair<>("complaint", MapUtils.mapOf(pairArr17));
                product = executor10.executeRequest(requestOptionArr7, complaintRequest, "reviews.ComplaintComment", pairArr16);
                return product;
            // Edits an existing comment: entityId names the comment, and payload holds the new
            // text, nested under formData.
            case 10:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor11 = this.api.cacheStore;
                RequestOption[] requestOptionArr8 = new RequestOption[0];
                ApiPharmacyReviewCommentsLoader requestType6 = new ApiPharmacyReviewCommentsLoader();
                Pair[] pairArr18 = new Pair[1];
                Pair[] pairArr19 = new Pair[2];
                pairArr19[0] = new Pair<>("commentId", this.entityId);
                pairArr19[1] = new Pair<>("content", this.payload);
                pairArr18[0] = new Pair<>("formData", MapUtils.mapOf(pairArr19));
                product = executor11.executeRequest(requestOptionArr8, requestType6, "pharmacyreviews.UpdateComment", pairArr18);
                return product;
            // Same update as index 10, for the reviews method.
            case 11:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor12 = this.api.cacheStore;
                RequestOption[] requestOptionArr9 = new RequestOption[0];
                ReviewUpdateCommentRequest updateRequest = new ReviewUpdateCommentRequest();
                Pair[] pairArr20 = new Pair[1];
                Pair[] pairArr21 = new Pair[2];
                pairArr21[0] = new Pair<>("commentId", this.entityId);
                pairArr21[1] = new Pair<>("content", this.payload);
                pairArr20[0] = new Pair<>("formData", MapUtils.mapOf(pairArr21));
                product = executor12.executeRequest(requestOptionArr9, updateRequest, "reviews.UpdateComment", pairArr20);
                return product;
            case 12:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor13 = this.api.cacheStore;
                RequestOption[] requestOptionArr10 = new RequestOption[0];
                // The four validation calls (indices 12 to 15) read the reply with the shared
                // FieldError list return type. Their result is a response that carries a list of
                // field errors.
                ApiReturnType<ApiResponse<List<FieldError>>> api_return_type_list = FieldError.Companion.getAPI_RETURN_TYPE_LIST();
                Pair[] pairArr22 = new Pair[1];
                Pair[] pairArr23 = new Pair[2];
                pairArr23[0] = new Pair<>("reviewId", this.entityId);
                pairArr23[1] = new Pair<>("content", this.payload);
                pairArr22[0] = new Pair<>("formData", MapUtils.mapOf(pairArr23));
                product = executor13.executeRequest(requestOptionArr10, api_return_type_list, "pharmacyreviews.ValidateComment", pairArr22);
                return product;
            // Same as index 12 for the reviews method, still keyed by reviewId.
            case 13:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor14 = this.api.cacheStore;
                RequestOption[] requestOptionArr11 = new RequestOption[0];
                ApiReturnType<ApiResponse<List<FieldError>>> api_return_type_list2 = FieldError.Companion.getAPI_RETURN_TYPE_LIST();
                Pair[] pairArr24 = new Pair[1];
                Pair[] pairArr25 = new Pair[2];
                pairArr25[0] = new Pair<>("reviewId", this.entityId);
                pairArr25[1] = new Pair<>("content", this.payload);
                pairArr24[0] = new Pair<>("formData", MapUtils.mapOf(pairArr25));
                product = executor14.executeRequest(requestOptionArr11, api_return_type_list2, "reviews.ValidateComment", pairArr24);
                return product;
            // Validates an edit, so the id is sent as commentId.
            case 14:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor15 = this.api.cacheStore;
                RequestOption[] requestOptionArr12 = new RequestOption[0];
                ApiReturnType<ApiResponse<List<FieldError>>> api_return_type_list3 = FieldError.Companion.getAPI_RETURN_TYPE_LIST();
                Pair[] pairArr26 = new Pair[1];
                Pair[] pairArr27 = new Pair[2];
                pairArr27[0] = new Pair<>("commentId", this.entityId);
                pairArr27[1] = new Pair<>("content", this.payload);
                pairArr26[0] = new Pair<>("formData", MapUtils.mapOf(pairArr27));
                product = executor15.executeRequest(requestOptionArr12, api_return_type_list3, "pharmacyreviews.ValidateUpdateComment", pairArr26);
                return product;
            // Reached for index 15 and for any index outside 0 to 14.
            default:
                ResultChecks.throwOnFailure(obj);
                RequestExecutor executor16 = this.api.cacheStore;
                RequestOption[] requestOptionArr13 = new RequestOption[0];
                ApiReturnType<ApiResponse<List<FieldError>>> api_return_type_list4 = FieldError.Companion.getAPI_RETURN_TYPE_LIST();
                Pair[] pairArr28 = new Pair[1];
                Pair[] pairArr29 = new Pair[2];
                pairArr29[0] = new Pair<>("commentId", this.entityId);
                pairArr29[1] = new Pair<>("content", this.payload);
                pairArr28[0] = new Pair<>("formData", MapUtils.mapOf(pairArr29));
                product = executor16.executeRequest(requestOptionArr13, api_return_type_list4, "reviews.ValidateUpdateComment", pairArr28);
                return product;
        }
    }
}
