/*
 * Recompose callback that calls ModifierComposable.render again with the modifier, scale, index
 * and content captured when it was created, taking only the composer from its caller. The saved
 * flags are ORed with 1 and passed through updateChangedFlags before the call, while changed is
 * passed on as it is.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierComposableLambda extends Lambda implements Function2 {
   public final Modifier modifier;
   public final float scale;
   public final int index;
   public final Function0 content;
   public final int flags;
   public final int changed;

   public ModifierComposableLambda(Modifier modifier, float scale, int index, Function0 content, int flags, int changed) {
      super(2);
      this.modifier = modifier;
      this.scale = scale;
      this.index = index;
      this.content = content;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ModifierComposable.render(this.modifier, this.scale, this.index, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
      return Unit.INSTANCE;
   }
}
