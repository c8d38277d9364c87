/*
 * Continuation frame for DatabaseTransactor.transact. Between suspensions it keeps a database
 * handle, the transaction state, a flag, the last result and the label.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
   public DatabaseHandle job;
   public TransactionState state;
   public boolean flag;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The other arguments are left empty because the resumed call takes its state from this
      // frame.
      return DatabaseTransactor.transact(null, false, null, this);
   }

   public SuspendContinuation2(SuspendFrame completion) {
      super(completion);
   }
}
