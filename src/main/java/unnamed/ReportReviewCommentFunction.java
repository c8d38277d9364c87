/*
 * Callable reference to ApiClient.reportPharmacyReviewComment, taking a client, a review ID, a
 * comment and a continuation. invoke unboxes the ID and runs the request through runRequest with
 * no access restriction, then returns runRequest's Object result, as a suspending call does.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;

public final class ReportReviewCommentFunction extends FunctionReferenceBase implements QuadFunction {
    /**
     * Shared instance; its descriptor string reads long, String and Continuation in, Object out.
     */
    public static final ReportReviewCommentFunction reportPharmacyReviewCommentRef = new ReportReviewCommentFunction(4, ApiClient.class, "reportPharmacyReviewComment", "reportPharmacyReviewComment(JLjava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public ReportReviewCommentFunction(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ApiClient apiClient = (ApiClient) p1;
        // The ID arrives boxed; going through Number accepts a Long or an Integer, and a
        // non-numeric value throws ClassCastException.
        long reviewId = ((Number) p2).longValue();
        String comment = (String) p3;
        Continuation continuation = (Continuation) p4;
        apiClient.getClass();
        return apiClient.runRequest(AccessRestriction.None, new ApiCallCoroutine2(apiClient, reviewId, comment, null, 7), continuation);
    }
}
