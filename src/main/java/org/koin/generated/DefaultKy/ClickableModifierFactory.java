/*
 * Builds a clickable Modifier inside a composed block. Each invocation reuses the
 * ReminderSyncAction held in the composer's remembered slot, or gets one from
 * BuilderUtils.remember when the slot is empty. It wraps the three captured fields in a new
 * ClickableLambda and applies Clickables.clickable to the incoming modifier. The replace group is
 * then ended before the result is returned.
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

public final class ClickableModifierFactory extends Lambda implements Function3 {
    public final Function2 onClick;
    public final TabItem interactionSource;
    public final Click role;

    public ClickableModifierFactory(Function2 onClick, TabItem interactionSource, Click role) {
        super(3);
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.role = role;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composable = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // Receives the modifier, the composer and the changed-flags number; the group ended by
        // endReplaceGroup below follows this call, so any early return added between them must
        // also end that group.
        ComposeGroupHelper.startComposed((Number) obj3, composable, "$this$composed", composer, 134775515);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object clickableState = composerImpl.rememberedValue();
        // A value already remembered in the slot is reused; only Composer's empty marker sends the
        // call to BuilderUtils.remember.
        ReminderSyncAction actionBinding = (ReminderSyncAction) (clickableState == Composer.Companion.getEmpty()
                ? BuilderUtils.remember(composerImpl) : clickableState);
        Function2 clickHandler = this.onClick;
        TabItem interactionSrc = this.interactionSource;
        Click clickRole = this.role;
        // Unlike the remembered action, a new ClickableLambda is built on every invocation from
        // the captured callback, source and role.
        ClickableLambda clickAction = new ClickableLambda(clickHandler, interactionSrc, clickRole);
        Modifier modifierResult = Clickables.clickable(
                composable, actionBinding, null, false, clickAction, 28);
        composerImpl.endReplaceGroup(false);
        return modifierResult;
    }
}
