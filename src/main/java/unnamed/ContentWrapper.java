/*
 * Recomposition restart lambda that keeps every argument of an ActionDialog2 call. When invoked
 * with a Composer, it calls AppColors.ActionDialog2 again with the same values. The second invoke
 * argument is read but not used; the changed flags come from the captured value instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper extends Lambda implements Function2 {

   public final DialogLayout $layout;
   public final Function1 $onDismiss;
   public final Modifier $sizeRule;
   public final BorderStyle $border;
   public final TintStyle $tint;
   public final Function2 $onAction;
   public final ComposableContent $colors;
   public final int $$changed;

   public ContentWrapper(DialogLayout layout, Function1 onDismiss, Modifier sizeRule, BorderStyle border, TintStyle tint, Function2 onAction, ComposableContent colors, int changed) {
      super(2);
      this.$layout = layout;
      this.$onDismiss = onDismiss;
      this.$sizeRule = sizeRule;
      this.$border = border;
      this.$tint = tint;
      this.$onAction = onAction;
      this.$colors = colors;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Number)changed).intValue();
      // The low bit is set on the captured flags before updateChangedFlags adjusts them for this
      // restart.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      AppColors.ActionDialog2(this.$layout, this.$onDismiss, this.$sizeRule, this.$border, this.$tint, this.$onAction, this.$colors, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
