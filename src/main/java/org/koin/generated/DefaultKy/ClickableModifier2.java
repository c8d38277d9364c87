package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import unnamed.BuilderUtils;
import unnamed.ComposeModifier;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Function3;
import unnamed.LambdaBase;
import unnamed.ReminderSyncAction;
import unnamed.SharedConstants;

public final class ClickableModifier2 extends LambdaBase implements Function3 {
   public final Function2 onClick;
   public final ListItem interactionSource;

   public ClickableModifier2(Function2 onClick, ListItem interactionSource) {
      super(3);
      this.onClick = onClick;
      this.interactionSource = interactionSource;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      ComposeModifier modifier = (ComposeModifier) var1;
      Composer composer = (Composer) var2;
      // Opens the group that endGroup closes below. Code added in between must stay inside that
      // pair.
      ComposeHelper.startComposedGroup((Number) var3, modifier, "$this$composed", composer, 134775515);
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // An EMPTY slot means nothing has been remembered yet, so a new state is created. Otherwise
      // the remembered object is reused and must be a ReminderSyncAction.
      Object remembered = composerImpl.rememberedValue();
      ComposeModifier clickable = androidx.compose.foundation.b.b(modifier, (ReminderSyncAction) (remembered == SharedConstants.EMPTY ? BuilderUtils.createState(composerImpl) : remembered), null, false, new InvokeCallbackAction(this.onClick, this.interactionSource), 28);
      composerImpl.endGroup(false);
      return clickable;
   }
}
