/*
 * Coroutine body that sends one ElementEvent, built from the stored request, to the event sink. It
 * does so only when enabled is true and the current ElementState is not yet marked loaded. It
 * never suspends: invokeSuspend finishes in one pass and returns Unit. create copies the four
 * captured values into a fresh instance bound to the new continuation, and invoke builds that
 * instance and runs it at once.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.pla;
import kotlin.coroutines.Continuation;
public final class AutoFetchCoroutine extends SuspendLambda implements Function2 {
   public final boolean enabled;
   public final ElkVisibilityController eventSink;
   public final ApplicationScope request;
   public final pla state;

   public AutoFetchCoroutine(boolean enabled, ElkVisibilityController eventSink, ApplicationScope request, pla state, Continuation continuation) {
      super(2, continuation);
      this.enabled = enabled;
      this.eventSink = eventSink;
      this.request = request;
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AutoFetchCoroutine(this.enabled, this.eventSink, this.request, this.state, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((AutoFetchCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The state is read when the body runs, not when the coroutine is built, so a loaded flag
      // set in between stops the event.
      if (this.enabled && !((ElementState)this.state.getValue()).loaded) {
         this.eventSink.onAction(new ElementEvent(this.request));
      }

      return Unit.INSTANCE;
   }
}
