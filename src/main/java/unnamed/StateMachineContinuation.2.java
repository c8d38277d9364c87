/*
 * Continuation frame for ScreenToggleController's suspending execute method. It keeps two holders,
 * the last result and the state label across suspensions.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation2 {
   public ObjectHolder2 first;
   public ObjectHolder2 second;
   public Object result;
   public int label;
   public final ScreenToggleController owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as a resumed call, so execute continues in this frame
      // instead of making a new one.
      this.label |= Integer.MIN_VALUE;
      return ScreenToggleController.execute(this.owner, this);
   }

   public StateMachineContinuation(ScreenToggleController owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }
}
