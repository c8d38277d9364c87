/*
 * A three-argument Compose modifier factory taking a Modifier, a Composer and a changed-flags
 * number. It turns the captured onClick, session owner and Click into a clickable modifier whose
 * handler is a DeferredCallbackRunner built from those three values.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.BuilderUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.ReminderSyncAction;
import unnamed.Clickables;

public final class ClickableModifierFactory4 extends Lambda implements Function3 {
    public final Function2 onClick;
    public final SessionOwner interactionSource;
    public final Click action;

    public ClickableModifierFactory4(Function2 function2, SessionOwner sessionOwner, Click click) {
        super(3);
        this.onClick = function2;
        this.interactionSource = sessionOwner;
        this.action = click;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composeModifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelper.applyChangedFlags((Number) obj3, composeModifier, "$this$composed",
                composer, 134775515);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The composer slot is read first. Only when it holds the empty marker is a new object
        // made with BuilderUtils.create, which is then cast and passed to Clickables.clickable.
        Object nextSlot = composerImpl.nextSlot();
        if (nextSlot == Composer.Companion.getEmpty()) {
            nextSlot = BuilderUtils.create(composerImpl);
        }
        ReminderSyncAction reminderSyncAction = (ReminderSyncAction) nextSlot;
        Modifier b = Clickables.clickable(composeModifier, reminderSyncAction, null, false, new DeferredCallbackRunner(this.onClick, interactionSource, action), 28);
        // endGroup runs on the only exit path, after the modifier is built.
        composerImpl.endGroup(false);
        return b;
    }
}
