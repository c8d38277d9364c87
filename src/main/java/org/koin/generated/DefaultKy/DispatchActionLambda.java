/*
 * Zero-argument callback that, on each call, sends a TimedEvent for the captured ActionHandler to
 * the sink with a time value of zero, then returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
public final class DispatchActionLambda extends Lambda implements Function0 {
   public final ElkVisibilityController sink;
   public final ActionHandler target;

   public DispatchActionLambda(ElkVisibilityController sink, ActionHandler target) {
      super(0);
      this.sink = sink;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      this.sink.onAction(new TimedEvent(this.target, (long)0));
      return Unit.INSTANCE;
   }
}
