/*
 * Compose modifier factory, run through composed, that makes the incoming modifier clickable. The
 * click is wired to a ClickableLambda built from the stored onClick and interaction state, and a
 * remembered interaction source is reused across recompositions.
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

public final class ClickableComposedModifier extends Lambda implements Function3 {
    public final Function1 onClick;
    public final Click interactionState;

    public ClickableComposedModifier(Function1 function1, Click click) {
        super(3);
        this.onClick = function1;
        this.interactionState = click;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier composed = (Modifier) modifier;
        Composer composer1 = (Composer) composer;
        // Hands the changed flags, the receiver and a fixed group key to
        // ComposeHelper.applyChangedFlags before any remembered value is read.
        ComposeHelper.applyChangedFlags((Number) changed, composed, "$this$composed", composer1, 134775515);
        ComposerImpl composerImpl = (ComposerImpl) composer1;
        // The value remembered at this position; Composer.Companion.getEmpty() means nothing has
        // been stored there yet.
        Object boundsBelowEnd = composerImpl.rememberedValue();
        // A fresh interaction source is created and remembered on the first composition only
        Modifier result = Clickables.clickable(composed, (ReminderSyncAction) (boundsBelowEnd == Composer.Companion.getEmpty() ? BuilderUtils.createAndRemember(composerImpl) : boundsBelowEnd), null, false, new ClickableLambda(this.onClick, interactionState), 28);
        // Ends the composer's current replace group once the modifier has been built.
        composerImpl.endReplaceGroup();
        return result;
    }
}
