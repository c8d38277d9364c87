/*
 * Composed-modifier body that turns a Modifier into a clickable one whose click runs onClick with
 * the captured click through CallbackInvoker. It takes a ReminderSyncAction from the composer's
 * remember slot, creates one with BuilderUtils when the slot is empty, and ends the replace group
 * before returning the new modifier.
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

public final class ComposedClickable extends Lambda implements Function3 {
    public final Function1 onClick;
    public final Click click;

    public ComposedClickable(Function1 onClick, Click click) {
        super(3);
        this.onClick = onClick;
        this.click = click;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o1;
        ComposeHelper.applyChangedFlags((Number) o2, modifier, "$this$composed", composer, 134775515);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Composer.Companion.getEmpty() marks an empty remember slot. Only in that case is a new
        // ReminderSyncAction built; otherwise the stored instance is used.
        Object remembered = composerImpl.rememberedValue();
        Modifier result = Clickables.clickable(modifier,
                (ReminderSyncAction) (remembered == Composer.Companion.getEmpty() ? BuilderUtils.create(composerImpl) : remembered),
                null, false, new CallbackInvoker(this.onClick, this.click), 28);
        composerImpl.endReplaceGroup(false);
        return result;
    }
}
