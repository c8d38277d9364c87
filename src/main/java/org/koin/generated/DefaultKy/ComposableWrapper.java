/*
 * Restart callback that calls ElkComposablesKt.FlipCardContent again with the arguments captured
 * at construction, using the Composer it is given. The captured flags, not the incoming Int,
 * supply the changed state, so each invocation replays the original call.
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

public final class ComposableWrapper extends Lambda implements Function2 {
   public final ActionHandler state;
   public final Modifier modifier;
   public final boolean enabled;
   public final Function2 content;
   public final Function1 onChange;
   public final Function1 onSubmit;
   public final Function0 onFocus;
   public final Function0 onLongPress;
   /**
    * Changed bits from the original call, replayed on every invocation.
    */
   public final int flags;
   /**
    * Passed through unchanged as the last argument of FlipCardContent.
    */
   public final int changedFlags;

   public ComposableWrapper(ActionHandler state, Modifier modifier, boolean enabled, Function2 content, Function1 onChange, Function1 onSubmit, Function0 onFocus, Function0 onLongPress, int flags, int changedFlags) {
      super(2);
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.content = content;
      this.onChange = onChange;
      this.onSubmit = onSubmit;
      this.onFocus = onFocus;
      this.onLongPress = onLongPress;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer) var1;
      ((Number) var2).intValue();
      // The second argument is ignored; flags gets its lowest bit set and goes through
      // RecomposeScopeImplKt.updateChangedFlags, while changedFlags is passed as is.
      ElkComposablesKt.FlipCardContent(this.state, this.modifier, this.enabled, this.content, this.onChange, this.onSubmit, this.onFocus, this.onLongPress, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
      return Unit.INSTANCE;
   }
}
