/*
 * Resumption state for MappingFlowCollector.emit: it stores the result and re-enters emit, passing
 * itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends BaseContinuation {
   public Object result;
   public int label;

   public final MappingFlowCollector owner;

   public FlowCollectorContinuation(MappingFlowCollector $owner, Continuation $completion) {
      super($completion);
      this.owner = $owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the top bit of label before re-entering and leaves the low bits intact.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
