/*
 * No-argument callback that, when invoked, passes the captured type and click data to an optional
 * two-argument action.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class DeferredInvokeAction extends Lambda implements Function0 {
   public final Function2 action;
   public final ActionHandler3 type;
   public final Click data;

   public DeferredInvokeAction(Function2 action, ActionHandler3 type, Click data) {
      super(0);
      this.action = action;
      this.type = type;
      this.data = data;
   }

   @Override
   public final Object invoke() {
      Function2 action = this.action;
      // A null action makes the call a no-op, and Unit is returned either way.
      if (action != null) {
         action.invoke(this.type, this.data);
      }

      return Unit.INSTANCE;
   }
}
