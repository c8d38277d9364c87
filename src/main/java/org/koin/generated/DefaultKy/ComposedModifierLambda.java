package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import unnamed.j36;
import unnamed.jd2;
import unnamed.kd2;
import unnamed.li4;
import unnamed.nk4;
import unnamed.w97;
import unnamed.xl1;
import unnamed.z57;

/**
 * Arity 3: invoke takes the modifier, the composer and the changed flags, and returns the modified
 * z57.
 */
public final class ComposedModifierLambda extends j36 implements li4 {
   public final Function2 content;
   public final ActionHandler scope;

   public ComposedModifierLambda(Function2 content, ActionHandler scope) {
      super(3);
      this.content = content;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      z57 modifier = (z57)modifierArg;
      kd2 composer = (kd2)composerArg;
      ComposeHelper.applyChangedFlags((Number)changedArg, modifier, "$this$composed", composer, 134775515);
      nk4 composerImpl = (nk4)composer;
      Object remembered = composerImpl.L();
      // Reuse the remembered interaction source, creating one on first composition
      z57 result = androidx.compose.foundation.b.b(modifier, (w97)(remembered == jd2.a ? xl1.c(composerImpl) : remembered), null, false, new ClickAction(this.content, this.scope), 28);
      // Runs after the modifier is built, before returning.
      composerImpl.p(false);
      return result;
   }
}
