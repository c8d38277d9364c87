/*
 * Adapts any Function0 into one whose result is always Unit: it calls the wrapped action and
 * discards whatever that returned.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
public final class InvokeAndReturnUnitLambda extends Lambda implements Function0 {
   public final Function0 action;

   public InvokeAndReturnUnitLambda(Function0 action) {
      super(0);
      this.action = action;
   }

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
