/*
 * Resumption frame for CartRefresher.refresh: it keeps the result, sets the sign bit of label to
 * mark a resumption, and re-enters refresh for the owner.
 */
package unnamed;

public final class ConfirmContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final CartRefresher owner;

   public ConfirmContinuation(CartRefresher owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CartRefresher.refresh(this.owner, this);
   }
}
