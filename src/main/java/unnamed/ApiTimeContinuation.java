/*
 * Resumption frame for a suspended ApiClient.loadTime call: it stores the result, sets the sign
 * bit of label to mark a resumption, and re-enters loadTime with itself.
 */
package unnamed;

import ru.talvira.app.api.ApiClient;

public final class ApiTimeContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final ApiClient api;

   public ApiTimeContinuation(ApiClient api, Continuation2 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.api.loadTime(0L, 0L, this);
   }
}
