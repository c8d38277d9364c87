/*
 * Continuation for a suspended getMapPharmacies call: on resume it stores the incoming result, ORs
 * the sign bit into label, and calls getMapPharmacies again, passing itself as the continuation.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiCallContinuation extends SuspendContinuation {
   public Object result;
   public int label;
   public final ApiClient api;

   public ApiCallContinuation(ApiClient api, SuspendContinuation completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.api.getMapPharmacies(null, null, null, null, 0, 0, 0L, null, this);
   }
}
