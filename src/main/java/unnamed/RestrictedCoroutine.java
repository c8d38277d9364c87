/*
 * Base for coroutines tied to the empty coroutine context. The constructor rejects a completion
 * that carries any other context, and getContext always answers with the empty one.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends SuspendCallback {

  public RestrictedCoroutine(CoroutineContinuation completion) {
    super(completion);
    // Only an empty context is allowed for restricted suspension
    if (completion==null || completion.getContext()==EmptyCoroutineContext.INSTANCE) {
      return;
    }
    TaskDispatcher2.throwIllegalArgumentMessage("Coroutines with restricted suspension must have EmptyCoroutineContext");
    throw null;
  }

  @Override
  public final CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }
}
