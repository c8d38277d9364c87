/*
 * Replays one ot1.c composable call with its five captured arguments and the original changed
 * bits, taking the Composer from invoke. The arity 2 passed to Lambda matches the two parameters
 * of invoke, and the second of those is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ContentRenderer extends Lambda implements Function2 {
   public final vr3 $colors;
   public final kc2 $modifier;
   public final Function1 $onAction;
   public final x8b $state;
   public final hw3 $typography;
   public final int $$changed;

   public ContentRenderer(
      x8b state,
      Function1 onAction,
      vr3 colors,
      hw3 typography,
      kc2 modifier,
      int changed
   ) {
      super(2);
      this.$state = state;
      this.$onAction = onAction;
      this.$colors = colors;
      this.$typography = typography;
      this.$modifier = modifier;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      Composer kd = (Composer) composer;
      ((Number) changedArg).intValue();
      // Bit 0 is forced on before the flags are adjusted, so a stored 4 becomes 5.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      ot1.c(this.$state, this.$onAction, this.$colors, this.$typography, this.$modifier, kd, flags);
      return Unit.INSTANCE;
   }
}
