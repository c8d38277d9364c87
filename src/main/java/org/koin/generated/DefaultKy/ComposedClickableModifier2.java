package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.BuilderUtils;
import unnamed.j36;
import unnamed.jd2;
import unnamed.kd2;
import unnamed.li4;
import unnamed.nk4;
import unnamed.w97;
import unnamed.z57;

/**
 * Holds the click callbacks and the ActionHandler captured at construction. Every invoke wraps the
 * same three values in a new ChainedInvoker.
 */
public final class ComposedClickableModifier2 extends j36 implements li4 {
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
        // Arguments arrive untyped. A caller passing other types gets a ClassCastException here or
        // at the Number cast.
        z57 composed = (z57) obj;
        kd2 composer = (kd2) obj2;
        ChangedFn.setActive((Number) obj3, composed, "$this$composed", composer, 134775515);
        nk4 composerImpl = (nk4) composer;
        Object remembered = composerImpl.L();
        // Reuses the remembered value, or creates and remembers one on first composition.
        z57 then = androidx.compose.foundation.b.b(composed, (w97) (remembered == jd2.a ? BuilderUtils.createAndRemember(composerImpl) : remembered), null, false,
                new ChainedInvoker(this.$onClick, this.$onLongClick, this.$interactionSource), 28);
        composerImpl.p(false);
        return then;
    }
}
