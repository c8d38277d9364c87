package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.gn2;
import unnamed.god;
import unnamed.hn2;
import unnamed.lua;
import unnamed.pla;
import unnamed.ul2;

/**
 * Never suspends and always completes with Unit.
 */
public final class AutoFetchCoroutine extends lua implements Function2 {
   public final boolean enabled;
   public final ElkVisibilityController eventSink;
   public final ApplicationScope request;
   public final pla state;

   public AutoFetchCoroutine(boolean enabled, ElkVisibilityController eventSink, ApplicationScope request, pla state, ul2 continuation) {
      super(2, continuation);
      this.enabled = enabled;
      this.eventSink = eventSink;
      this.request = request;
      this.state = state;
   }

   @Override
   public final ul2 create(Object value, ul2 continuation) {
      return new AutoFetchCoroutine(this.enabled, this.eventSink, this.request, this.state, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((AutoFetchCoroutine)this.create((gn2)scope, (ul2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      hn2 suspended = hn2.COROUTINE_SUSPENDED;
      god.d(result);
      // State is read when the coroutine runs, not when it is created, so an element already
      // loaded by then sends nothing. When enabled is false, nothing is sent.
      if (this.enabled && !((ElementState)this.state.getValue()).loaded) {
         this.eventSink.onAction(new ElementEvent(this.request));
      }

      return Unit.INSTANCE;
   }
}
