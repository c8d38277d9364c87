/*
 * Composed-modifier lambda that turns the receiving Modifier into a clickable one. Each click runs
 * a StateClickAction built from the stored callback, model state and click data. A
 * MutableInteractionSource is kept in the composer's remembered slot and reused across
 * recompositions.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import unnamed.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import unnamed.InteractionSourceFactory;
import kotlin.jvm.internal.Lambda;
import unnamed.Modifier;
import unnamed.MutableInteractionSource;
import unnamed.Clickables;

public final class ComposedClickModifier extends Lambda implements Function3 {
   public final Function2 onClick;
   public final ApplicationScope modifierState;
   public final Click data;

   public ComposedClickModifier(Function2 onClick, ApplicationScope modifierState, Click data) {
      super(3);
      this.onClick = onClick;
      this.modifierState = modifierState;
      this.data = data;
   }

   @Override
   public final Object invoke(Object receiver, Object composer, Object changed) {
      Modifier modifier = (Modifier)receiver;
      Composer $composer = (Composer)composer;
      ComposedGroupHelper.startGroup((Number)changed, modifier, "$this$composed", $composer, 134775515);
      ComposerImpl composerImpl = (ComposerImpl)$composer;
      // On first composition rememberedValue returns ComposerCompanion.EMPTY, so
      // InteractionSourceFactory supplies a new source; later calls cast and reuse the stored one.
      Object remembered = composerImpl.rememberedValue();
      // A new StateClickAction is built on every invocation, so the click uses the onClick,
      // modifierState and data held by this lambda instance.
      Modifier clickable = Clickables.clickable(modifier, (MutableInteractionSource)(remembered == ComposerCompanion.EMPTY ? InteractionSourceFactory.createAndRemember(composerImpl) : remembered), null, false, new StateClickAction(this.onClick, this.modifierState, this.data), 28);
      // Closes the group opened at the start, before the clickable modifier is returned.
      composerImpl.end(false);
      return clickable;
   }
}
