/*
 * Suspend lambda that, when its it flag is true, reads the current ElementState from the StateFlow
 * once and sends an ElementEvent for the tab item to the controller, unless the element is hidden.
 * The flow is read a single time, not collected. create copies every captured field into a new
 * instance with the given continuation, and invoke runs that copy at once.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OfferVisibilityCollector extends SuspendLambda implements Function2 {
   public final boolean it;
   public final ElkVisibilityController controller;
   public final TabItem data;
   public final StateFlow state;

   public OfferVisibilityCollector(boolean it, ElkVisibilityController controller, TabItem data, StateFlow state, Continuation completion) {
      super(2, completion);
      this.it = it;
      this.controller = controller;
      this.data = data;
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // When it is false the body returns Unit without reading the state.
      if (this.it) {
         StateFlow state = this.state;
         int flags = ElementStateDefaults.flags;
         // A hidden element sends no event; any other state sends exactly one.
         if (!((ElementState)state.getValue()).hidden) {
            this.controller.onAction(new ElementEvent(this.data));
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new OfferVisibilityCollector(this.it, this.controller, this.data, this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((OfferVisibilityCollector)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
