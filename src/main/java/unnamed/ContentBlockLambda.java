/*
 * Replays one composable call: it holds every argument of a dic.a call plus the caller's changed
 * bits, and each invoke calls dic.a again with the same arguments and the Composer it is given.
 * The second argument of invoke is unboxed but not used; the flags come from the stored bits
 * instead.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentBlockLambda implements Function2 {
   public final cv7 $callbacks;
   public final boolean $enabled;
   public final Alignment.Horizontal $inputs;
   public final Modifier $navigator;
   public final Function1 $onAction;
   public final j10 $shape;
   public final q94 $strings;
   public final qn0 $theme;
   public final v86 $viewModel;
   /**
    * Changed bitmask of the original call; it is reused unchanged on every replay.
    */
   public final int $$changed;

   public ContentBlockLambda(
      Modifier navigator,
      v86 viewModel,
      cv7 callbacks,
      qn0 theme,
      Alignment.Horizontal inputs,
      q94 strings,
      boolean enabled,
      j10 shape,
      Function1 onAction,
      int changed
   ) {
      this.$navigator = navigator;
      this.$viewModel = viewModel;
      this.$callbacks = callbacks;
      this.$theme = theme;
      this.$inputs = inputs;
      this.$strings = strings;
      this.$enabled = enabled;
      this.$shape = shape;
      this.$onAction = onAction;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      ((Integer) changedArg).intValue();
      // OR-ing in bit 0 marks the call as forced before updateChangedFlags adjusts the bits; for
      // example, stored 6 (binary 110) becomes 7 (binary 111) before the adjustment.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      dic.a(this.$navigator, this.$viewModel, this.$callbacks, this.$theme, this.$inputs, this.$strings, this.$enabled, this.$shape, this.$onAction, (Composer) composer, flags);
      return Unit.INSTANCE;
   }
}
