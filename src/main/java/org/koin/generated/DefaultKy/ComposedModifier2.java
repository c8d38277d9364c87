/*
 * Body of a composed modifier that remembers a gesture handler in composition and makes the
 * receiver Modifier clickable. The click runs content together with the stored style and options.
 * The handler is created only on first composition and is reused on recompositions.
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

public final class ComposedModifier2 extends Lambda implements Function3 {

    public final Function2 content;
    public final PaymentStatusModel style;
    public final Click options;

    public ComposedModifier2(Function2 content, PaymentStatusModel style, Click options) {
        super(3);
        this.content = content;
        this.style = style;
        this.options = options;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changedFlags) {
        Modifier outer = (Modifier) receiver;
        Composer target = (Composer) composer;

        // Служебный вызов с ключом группы 134775515
        ComposeHelper.applyChangedFlags(
                (Number) changedFlags,
                outer,
                "$this$composed",
                target,
                134775515);

        ComposerImpl composerImpl = (ComposerImpl) target;
        Object rememberedGesture = composerImpl.rememberedValue();
        // The empty marker means this slot has nothing stored yet, so a new handler is created.
        // Later recompositions read back the same instance.
        if (rememberedGesture == Composer.Companion.getEmpty()) {
            rememberedGesture = BuilderUtils.createRememberedValue(composerImpl);
        }

        ReminderSyncAction gestureHandler = (ReminderSyncAction) rememberedGesture;
        // The click action is a new InvokeWithArgsLambda that captures content, style and options
        // at this composition.
        Modifier updated =
                Clickables.clickable(
                        outer,
                        gestureHandler,
                        null,
                        false,
                        new InvokeWithArgsLambda(content, this.style, options),
                        28);

        // Closes the group before returning, so the caller gets the clickable Modifier with the
        // composer back at its outer level.
        composerImpl.endGroup(false);
        return updated;
    }

}
