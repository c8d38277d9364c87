/*
 * Continuation for EmitterSource.run. Resuming stores the result, sets the sign bit of resumeState
 * and calls the owner's run again, passing this object.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation2 {

   public EmitterSource stateHolder;

   public ElementCursor iterator;

   public boolean started;

   public Object result;

   public int resumeState;

   public final EmitterSource owner;

   public SuspendStateMachine(EmitterSource owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
