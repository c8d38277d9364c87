/*
 * Composed modifier body that attaches a click handler to a Modifier and forwards clicks to a
 * CallbackInvoker2 holding onClick and the Click source.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import unnamed.BuilderUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.ReminderSyncAction;
import unnamed.Clickables;

public final class ComposedClickableModifier extends Lambda implements Function3 {
   public final Function1 onClick;
   public final Click source;

   public ComposedClickableModifier(Function1 onClick, Click source) {
      super(3);
      this.onClick = onClick;
      this.source = source;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      Modifier modifier = (Modifier) var1;
      Composer composer = (Composer) var2;
      // The group opened here is closed by endGroup just before the return; both calls must stay
      // paired on every path.
      ComposeHelper.startComposedGroup((Number) var3, modifier, "$this$composed", composer, 134775515);
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // An empty-sentinel slot means nothing is remembered yet, so BuilderUtils.createState
      // supplies the object passed to clickable.
      Object remembered = composerImpl.rememberedValue();
      Modifier clickable = Clickables.clickable(modifier, (ReminderSyncAction) (remembered == Composer.Companion.getEmpty() ? BuilderUtils.createState(composerImpl) : remembered), null, false, new CallbackInvoker2(this.onClick, this.source), 28);
      composerImpl.endGroup(false);
      return clickable;
   }
}
