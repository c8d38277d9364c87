/*
 * Stores the arguments of a SectionCardKt.renderSection call so Compose can rerun it with a new
 * Composer. Invoke ignores its second argument and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ExecutionLambda extends Lambda implements Function2 {
   public final Modifier modifier;
   public final long value;
   public final int flags;
   public final int changed;

   public ExecutionLambda(int flags, int changed, long value, Modifier modifier) {
      super(2);
      this.modifier = modifier;
      this.value = value;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      Modifier modifier = this.modifier;
      long value = this.value;
      // The arguments follow the constructor's order, with the Composer inserted before the
      // modifier; flags gets bit 1 ORed in before updateChangedFlags.
      SectionCardKt.renderSection(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed, value, composer, modifier);
      return Unit.INSTANCE;
   }
}
