/*
 * Compose modifier factory: each time it is invoked during composition, it makes the incoming
 * Modifier clickable, with a BooleanStateAction built from the four values captured at
 * construction as the click action.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import unnamed.BuilderUtils;
import androidx.compose.ui.Modifier;
import unnamed.InteractionTracker;
import kotlin.jvm.internal.Lambda;
import unnamed.StateHolder;
import unnamed.TriFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.Clickables;

public final class ComposedModifier3 extends Lambda implements TriFunction {
    public final Function2 $content;
    public final PaymentStatusModel $state;
    public final Click $colors;
    public final StateHolder $shape;

    public ComposedModifier3(Function2 function2, PaymentStatusModel paymentStatusModel, Click click, StateHolder stateHolder) {
        // Arity 3 matches the Modifier, Composer and changed-flags arguments that invoke receives.
        super(3);
        this.$content = function2;
        this.$state = paymentStatusModel;
        this.$colors = click;
        this.$shape = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composeModifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // Passes the flags from obj3 to ComposeHelper along with the receiver label and a fixed
        // integer, before any remembered value is read.
        ComposeHelper.applyChangedFlags((Number) obj3, composeModifier, "$this$composed", composer, 134775515);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object rememberedValue = composerImpl.rememberedValue();
        // Uses the remembered value, or creates one through BuilderUtils when nothing is remembered yet.
        Modifier result = Clickables.clickable(composeModifier, (InteractionTracker) (rememberedValue == Composer.Companion.getEmpty() ? BuilderUtils.create(composerImpl) : rememberedValue), null, false, new BooleanStateAction(this.$content, this.$state, this.$colors, this.$shape), 28);
        // Ends the replaceable group on the composer before the modifier is returned, so the
        // remembered-value read above stays ahead of this call.
        composerImpl.endReplaceableGroup(false);
        return result;
    }
}
