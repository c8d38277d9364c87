/*
 * Composed-modifier body that keeps an interaction state across recompositions and applies a
 * clickable modifier. The click action is a HideTransitionAction that wraps the captured onClick,
 * content and interactionSource.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.BuilderUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.ReminderSyncAction;
import unnamed.Clickables;

public final class ClickableModifierFactory3 extends Lambda implements Function3 {
   public final Function2 content;
   public final ActionHandler interactionSource;
   public final Function0 onClick;

   public ClickableModifierFactory3(Function0 onClick, Function2 content, ActionHandler interactionSource) {
      super(3);
      this.content = content;
      this.interactionSource = interactionSource;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      ComposeHelper.applyChangedFlags((Number)changedArg, modifier, "$this$composed", composer, 134775515);
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // On the first composition this slot holds the Empty marker, so a fresh state is built
      // through BuilderUtils; later compositions reuse the stored object.
      Object remembered = composerImpl.rememberedValue();
      if (remembered == Composer.Companion.getEmpty()) {
         remembered = BuilderUtils.createMutableState(composerImpl);
      }

      ReminderSyncAction interactionState = (ReminderSyncAction)remembered;
      Function2 content = this.content;
      ActionHandler interactionSource = this.interactionSource;
      Function0 onClick = this.onClick;
      // The click handler is rebuilt on each invocation from the three captured fields, and the
      // indication argument is passed as null.
      Modifier result = Clickables.clickable(modifier, interactionState, null, false, new HideTransitionAction(onClick, content, interactionSource), 28);
      // Closes the current composer group before returning; leaving it open would unbalance the
      // composer's group stack.
      composerImpl.endGroup(false);
      return result;
   }
}
