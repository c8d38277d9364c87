/*
 * Restart lambda for ElkViewModelHost. When Compose recomposes the scope, it calls invoke with a
 * composer, and invoke repeats the call with every argument captured at construction. Holder,
 * delay, modifier, content, callbacks and the enabled flag pass through unchanged, so the
 * restarted call sees the same inputs as the original.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposableInvoker3 extends Lambda implements Function2 {
   public final ActionHandler holder;
   public final long delayMillis;
   public final Modifier modifier;
   public final Function2 content;
   public final Function0 onClick;
   public final Function1 onValueChange;
   public final boolean enabled;
   /**
    * Change bitmasks from the original call. Only this first one is altered on replay; the second
    * is forwarded as is.
    */
   public final int changed;
   public final int changed1;

   public ComposableInvoker3(ActionHandler holder, long delayMillis, Modifier modifier, Function2 content, Function0 onClick, Function1 onValueChange, boolean enabled, int changed, int changed1) {
      super(2);
      this.holder = holder;
      this.delayMillis = delayMillis;
      this.modifier = modifier;
      this.content = content;
      this.onClick = onClick;
      this.onValueChange = onValueChange;
      this.enabled = enabled;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      ActionHandler holder = this.holder;
      long delayMillis = this.delayMillis;
      Modifier modifier = this.modifier;
      Function2 content = this.content;
      Function0 onClick = this.onClick;
      Function1 onValueChange = this.onValueChange;
      boolean enabled = this.enabled;
      int changed = this.changed;
      // Bit 0 is set to mark the replay as a forced recomposition, and the mask then goes through
      // updateChangedFlags before the host receives it.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      ElkComposablesKt.ElkViewModelHost(holder, delayMillis, modifier, content, onClick, onValueChange, enabled, composer, updatedChanged, this.changed1);
      return Unit.INSTANCE;
   }
}
