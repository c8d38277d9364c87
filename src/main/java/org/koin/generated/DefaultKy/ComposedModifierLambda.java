/*
 * Compose modifier factory that makes the incoming modifier clickable, with a new ClickAction
 * built from the captured content and ActionHandler as its handler. The interaction argument comes
 * from the composer's remembered slot, so a value already remembered is reused across
 * recompositions instead of being made again.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerImpl;
import unnamed.w97;
import unnamed.xl1;
import androidx.compose.ui.Modifier;
import unnamed.Clickables;
/**
 * Arity 3: invoke takes the modifier, the composer and the changed flags, and returns the modified
 * Modifier.
 */
public final class ComposedModifierLambda extends Lambda implements Function3 {
   /**
    * Passed together with scope into each ClickAction, so every click handler made by this factory
    * sees the same content and ActionHandler.
    */
   public final Function2 content;
   public final ActionHandler scope;

   public ComposedModifierLambda(Function2 content, ActionHandler scope) {
      super(3);
      this.content = content;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      ComposeHelper.applyChangedFlags((Number)changedArg, modifier, "$this$composed", composer, 134775515);
      ComposerImpl composerImpl = (ComposerImpl)composer;
      Object remembered = composerImpl.rememberedValue();
      // Reuse the remembered interaction source, creating one on first composition
      Modifier result = Clickables.clickable(modifier, (w97)(remembered == Composer.Companion.getEmpty() ? xl1.c(composerImpl) : remembered), null, false, new ClickAction(this.content, this.scope), 28);
      // Ends the replace group only after the remembered value has been read and the clickable
      // modifier built, keeping the composer's groups balanced for this call.
      composerImpl.endReplaceGroup();
      return result;
   }
}
