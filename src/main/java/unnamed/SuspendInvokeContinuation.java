/*
 * Continuation that, when resumed, saves the result and re-enters parent.execute with itself, so
 * execute can continue from the fields stored here.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SuspendInvokeContinuation extends Continuation2 {

  public final SuspendingTask parent;

  public Object arg1;
  public boolean sawResult;
  public CoroutineContext context;
  public CacheKey3 request;
  public Object result;
  public int label;
  public ObjectHolder2 stateA;
  public Object arg2;
  public ObjectHolder2 stateB;

  public SuspendInvokeContinuation(final SuspendingTask parent, final Continuation2 completion) {
    super(completion);
    this.parent = parent;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Sets the sign bit while the low 31 bits of label, which hold the saved state number, stay
    // unchanged.
    this.label |= Integer.MIN_VALUE;
    return parent.execute(false, null, this);
  }

}
