/*
 * A bound function reference whose kind selects the call it makes on its receiver. Kinds 0 and 1
 * start ApiClient order requests, kind 2 applies client message options, kind 3 navigates, and
 * every other kind adds a capture candidate to a list. The receiver's type must match the kind,
 * since each branch casts it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.api.ApiClient;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.Target;

public final class ReceiverFunctionAdapter extends BoundFunctionReference implements Function1 {
    public final int kind;

    public ReceiverFunctionAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SuspendContinuation continuation = (SuspendContinuation) obj;
                ApiClient apiClient = (ApiClient) this.receiver;
                // The session id is read on each invocation, not when the adapter is built, so
                // requests follow the current session.
                long jC = apiClient.session.currentId();
                OrderApiContinuation orderApiContinuation = new OrderApiContinuation(2, jC, null, apiClient);
                // Kinds 0 and 1 differ only in the first OrderApiContinuation argument, 2 or 15.
                // Both run with AccessRestriction.None and return runRequest's result unchanged.
                return apiClient.runRequest(AccessRestriction.None, orderApiContinuation, continuation);
            case 1:
                SuspendContinuation continuation2 = (SuspendContinuation) obj;
                ApiClient apiClient2 = (ApiClient) this.receiver;
                long jC2 = apiClient2.session.currentId();
                OrderApiContinuation orderApiContinuation2 = new OrderApiContinuation(15, jC2, null, apiClient2);
                return apiClient2.runRequest(AccessRestriction.None, orderApiContinuation2, continuation2);
            case 2:
                ClientMessageOptions clientMessageOptions = (ClientMessageOptions) obj;
                clientMessageOptions.getClass();
                return ((MessageOptionsHandler) this.receiver).apply(clientMessageOptions, true);
            case 3:
                Target target = (Target) obj;
                Navigator.navigateTo((Navigator) this.receiver, target, 6);
                return Unit.INSTANCE;
            // case 4: the privacy note's link opener of PartnerReviewListScreen; that note is not in the program's screen.
            default:
                CaptureCandidate captureCandidate = (CaptureCandidate) obj;
                ((CandidateList) this.receiver).add(captureCandidate);
                return Unit.INSTANCE;
        }
    }
}
