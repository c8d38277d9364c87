/*
 * Coroutine body that sends one FirstShow action, built from the stored ELKNoScrollSection, to the
 * ElkVisibilityController.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendEmitAction2 extends SuspendLambda implements Function2 {
  public final ElkVisibilityController $emitter;
  public final ELKNoScrollSection $event;

  public SuspendEmitAction2(ElkVisibilityController elkVisibilityController, ELKNoScrollSection fu, Continuation var3) {
    super(2, var3);
    this.$emitter = elkVisibilityController;
    this.$event = fu;
  }

  @Override
  public final Continuation create(Object var1, Continuation var2) {
    // Every invoke goes through create, so each start gets a fresh instance bound to its own
    // continuation while sharing the captured emitter and event.
    return new SuspendEmitAction2(this.$emitter, this.$event, var2);
  }

  @Override
  public final Object invoke(Object var1, Object var2) {
    return ((SuspendEmitAction2) this.create((CoroutineScope) var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object var1) {
    // Rethrows if the coroutine was resumed with a failure. The body has no suspension points, so
    // it completes right after the single onAction call.
    ResultKt.throwOnFailure(var1);
    this.$emitter.onAction(new FirstShow(this.$event));
    return Unit.INSTANCE;
  }
}
