/*
 * Function-reference object for ApiClient.reportPharmacyReview. invoke takes the client, a review
 * id, a text and a continuation, wraps them in an ApiCallCoroutine2, and runs it through
 * runRequest with AccessRestriction.None.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;

public final class ReportPharmacyReviewReference extends FunctionReferenceBase implements QuadFunction {
    /**
     * Arity 4 counts the receiver client and the continuation along with the id and text. The
     * signature is the JVM descriptor for (long, String, Continuation) returning Object.
     */
    public static final ReportPharmacyReviewReference INSTANCE = new ReportPharmacyReviewReference(4, ApiClient.class, "reportPharmacyReview", "reportPharmacyReview(JLjava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object client, Object reviewId, Object text, Object continuationArg) {
        ApiClient apiClient = (ApiClient) client;
        // Any Number is accepted as the review id; longValue truncates a fractional value.
        long longValue = ((Number) reviewId).longValue();
        String message = (String) text;
        Continuation continuation = (Continuation) continuationArg;
        // A null client throws NullPointerException before the call object is built.
        apiClient.getClass();
        ApiCallCoroutine2 apiCallCoroutine2 = new ApiCallCoroutine2(apiClient, longValue, message, null, 6);
        AccessRestriction accessRestriction = AccessRestriction.None;
        // Returns what runRequest returns for the continuation, passed through unchanged.
        return apiClient.runRequest(accessRestriction, apiCallCoroutine2, continuation);
    }

    public ReportPharmacyReviewReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
