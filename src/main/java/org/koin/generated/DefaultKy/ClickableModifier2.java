/*
 * Composed modifier body that makes a Modifier clickable and sends clicks to an
 * InvokeCallbackAction built from the stored onClick and interactionSource.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import unnamed.BuilderUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.ReminderSyncAction;
import unnamed.Clickables;

public final class ClickableModifier2 extends Lambda implements Function3 {
   public final Function2 onClick;
   public final ListItem interactionSource;

   public ClickableModifier2(Function2 onClick, ListItem interactionSource) {
      super(3);
      this.onClick = onClick;
      this.interactionSource = interactionSource;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      Modifier modifier = (Modifier) var1;
      Composer composer = (Composer) var2;
      // Opens a replace group with a fixed key; the endGroup call below must close it before
      // returning, or the composer's group nesting no longer balances.
      ComposeHelper.startComposedGroup((Number) var3, modifier, "$this$composed", composer, 134775515);
      ComposerImpl composerImpl = (ComposerImpl) composer;
      Object remembered = composerImpl.rememberedValue();
      // When the remembered slot holds the Composer empty sentinel, BuilderUtils.createState
      // supplies the object; otherwise the remembered one is reused across recompositions.
      Modifier clickable = Clickables.clickable(modifier, (ReminderSyncAction) (remembered == Composer.Companion.getEmpty() ? BuilderUtils.createState(composerImpl) : remembered), null, false, new InvokeCallbackAction(this.onClick, this.interactionSource), 28);
      composerImpl.endGroup(false);
      return clickable;
   }
}
