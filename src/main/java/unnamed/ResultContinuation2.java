/*
 * Resumption frame for ResultLoader.load: invokeSuspend saves the result, sets the sign bit of
 * label to mark a resumption, and re-enters load with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class ResultContinuation2 extends Continuation2 {
   public StreamSource source;
   public PendingState state;
   public boolean flag;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ResultLoader.load(null, false, null, this);
   }

   public ResultContinuation2(Continuation continuation) {
      super(continuation);
   }
}
