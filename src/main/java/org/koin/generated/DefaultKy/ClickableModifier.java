/*
 * Builds a clickable modifier inside a composed-modifier block. It takes the receiver Modifier and
 * a Composer, fetches a remembered ReminderSyncAction (creating one when the slot is empty) and
 * wraps the receiver with Clickables.clickable. The click callback is an InvokeCallback over the
 * captured content, shape and icon.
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

public final class ClickableModifier extends Lambda implements Function3 {
    public final Function2 $content;
    public final Click $icon;
    public final ActionHandler3 $shape;

    public ClickableModifier(Function2 function2, ActionHandler3 actionHandler3, Click icon) {
        super(3);
        this.$content = function2;
        this.$shape = actionHandler3;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier composed = (Modifier) o;
        Composer composer = (Composer) o1;
        ComposedModifiers.startComposed((Number) o2, composed, "$this$composed", composer, 134775515);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Composer.Companion.getEmpty() marks an unfilled slot, so BuilderUtils.create runs only
        // when nothing is stored yet. Otherwise the stored object is reused.
        Object objRememberedValue = composerImpl.rememberedValue();
        Modifier modifier = Clickables.clickable(composed, (ReminderSyncAction) (objRememberedValue == Composer.Companion.getEmpty() ? BuilderUtils.create(composerImpl) : objRememberedValue), null, false, new InvokeCallback(this.$content, this.$shape, this.$icon), 28);
        // Ends the composer group before the finished modifier is returned.
        composerImpl.endGroup(false);
        return modifier;
    }
}
