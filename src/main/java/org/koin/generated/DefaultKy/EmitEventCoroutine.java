/*
 * Coroutine body that posts one FirstShow event, wrapping the captured PhoneBlockElk, to the sink
 * and finishes without suspending. create rebinds the same sink and event to a new continuation.
 * invoke builds that copy and runs its invokeSuspend straight away, so each launch works on its
 * own instance.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
public final class EmitEventCoroutine extends SuspendLambda implements Function2 {
   public final ElkVisibilityController sink;
   public final PhoneBlockElk event;

   public EmitEventCoroutine(ElkVisibilityController sink, PhoneBlockElk event, Continuation continuation) {
      super(2, continuation);
      this.sink = sink;
      this.event = event;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new EmitEventCoroutine(this.sink, this.event, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((EmitEventCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure passed in as the resume value, so no event is sent when the coroutine
      // is resumed with an error.
      ResultKt.throwOnFailure(result);
      this.sink.onAction(new FirstShow(this.event));
      return Unit.INSTANCE;
   }
}
