/*
 * Runs the wrapped function and drops its return value, returning Unit instead. This lets any
 * Function0 stand where a Unit-returning one is expected.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitFunctionAdapter extends Lambda implements Function0 {
   public final Function0 block;

   public UnitFunctionAdapter(Function0 action) {
      super(0);
      this.block = action;
   }

   @Override
   public final Object invoke() {
      this.block.invoke();
      return Unit.INSTANCE;
   }
}
