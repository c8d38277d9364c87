/*
 * Function reference to ApiClient.reportProductReviewComment. invoke unpacks its four untyped
 * arguments by cast, turns any Number id into a long, and runs the request through runRequest with
 * AccessRestriction.None. A wrong argument type therefore fails with ClassCastException.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;

public final class ReportCommentFunction extends FunctionReferenceBase implements QuadFunction {
    /**
     * Shared singleton whose arity 4 counts the receiver and the continuation as well as the long
     * and the String.
     */
    public static final ReportCommentFunction INSTANCE = new ReportCommentFunction(4, ApiClient.class, "reportProductReviewComment", "reportProductReviewComment(JLjava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public ReportCommentFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ApiClient apiClient = (ApiClient) obj;
        long longValue = ((Number) obj2).longValue();
        String str = (String) obj3;
        Continuation continuation = (Continuation) obj4;
        return apiClient.runRequest(AccessRestriction.None, new ApiCallCoroutine2(apiClient, longValue, str, null, 9), continuation);
    }
}
