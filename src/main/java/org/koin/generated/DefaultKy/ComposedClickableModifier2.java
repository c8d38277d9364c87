/*
 * Supplies the body of a composed clickable modifier. Given the receiver Modifier, a Composer and
 * a Number, it reads the composer's remembered value, creating one through BuilderUtils on first
 * composition. It returns the receiver with Clickables.clickable applied, using that w97 value and
 * a new ChainedInvoker built from the three captured fields.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.BuilderUtils;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerImpl;
import unnamed.w97;
import androidx.compose.ui.Modifier;
import unnamed.Clickables;
public final class ComposedClickableModifier2 extends Lambda implements Function3 {
    /**
     * Captured once in the constructor and never reassigned; they are passed, in this order, to
     * the ChainedInvoker made on every invocation.
     */
    public final Function0 $onClick;
    public final Function2 $onLongClick;
    public final ActionHandler $interactionSource;

    public ComposedClickableModifier2(Function0 function0, Function2 function2, ActionHandler actionHandler) {
        super(3);
        this.$onClick = function0;
        this.$onLongClick = function2;
        this.$interactionSource = actionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ChangedFn.setActive((Number) obj3, composed, "$this$composed", composer, 134775515);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object remembered = composerImpl.rememberedValue();
        // Reuses the remembered value, or creates and remembers one on first composition.
        Modifier then = Clickables.clickable(composed, (w97) (remembered == Composer.Companion.getEmpty() ? BuilderUtils.createAndRemember(composerImpl) : remembered), null, false,
                new ChainedInvoker(this.$onClick, this.$onLongClick, this.$interactionSource), 28);
        // Closed only after the remembered value is read and the clickable modifier is built, so
        // both steps happen inside the group this call closes.
        composerImpl.endReplaceGroup();
        return then;
    }
}
