/*
 * Produces a clickable Modifier from within a composed block, with the same steps as the other
 * composed factory but a different click action. After opening the group with
 * ComposedModifiers.startComposed, invoke reuses or creates the interaction source. It hands the
 * source to Clickables.clickable together with a BoundFunction0 built from $content, $theme and
 * $interaction. The group is closed before the result is returned, so the open and close calls
 * must stay in that order.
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

public final class ClickableStateModifier extends Lambda implements Function3 {
  public final Function2 $content;
  public final PhoneBlockElk $theme;
  public final Click $interaction;

  public ClickableStateModifier(Function2 function2, PhoneBlockElk ai, Click click) {
    super(3);
    this.$content = function2;
    this.$theme = ai;
    this.$interaction = click;
  }

  @Override
  public final Object invoke(Object var1, Object var2, Object var3) {
    Modifier modifier = (Modifier) var1;
    Composer composer = (Composer) var2;
    // Opens the composed group. The rememberedValue call right after reads the slot inside this
    // group, so the two calls cannot be swapped.
    ComposedModifiers.startComposed((Number) var3, modifier, "$this$composed", composer, 134775515);
    ComposerImpl composerImpl = (ComposerImpl) composer;
    Object remembered = composerImpl.rememberedValue();
    // Reuse the remembered interaction source or create one on first composition.
    Modifier result = Clickables.clickable(
      modifier,
      (ReminderSyncAction) (remembered == Composer.Companion.getEmpty() ? BuilderUtils.createInteractionSource(composerImpl) : remembered),
      null,
      false,
      new BoundFunction0(this.$content, this.$theme, this.$interaction),
      28
    );
    // Closes the group opened at the start, so every invoke leaves the Composer at the same
    // nesting depth it started with.
    composerImpl.endGroup(false);
    return result;
  }
}
