/*
 * Captures the arguments of one ElkRenderer.render call so Compose can replay it with a fresh
 * Composer when its recompose scope restarts. Invoke takes the Composer from its first argument,
 * ignores the second and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda implements Function2 {
   public final PhoneBlockElk element;
   public final Modifier modifier;
   public final long key;
   public final Function2 action;
   public final int flags;
   public final int changed;

   public ActionLambda(PhoneBlockElk element, Modifier modifier, long key, Function2 action, int flags, int changed) {
      super(2);
      this.element = element;
      this.modifier = modifier;
      this.key = key;
      this.action = action;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      // Bit 1 is ORed into the saved flags before updateChangedFlags, the usual restart-lambda
      // step that marks the composable as re-invoked; changed is passed through untouched.
      ElkRenderer.render(this.element, this.modifier, this.key, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
      return Unit.INSTANCE;
   }
}
