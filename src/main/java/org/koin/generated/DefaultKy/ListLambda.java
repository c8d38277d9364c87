/*
 * Lets Compose replay one ListComposables.render call. It keeps the Modifier, list, two-argument
 * callback and one-argument mapper, and passes them back unchanged with the Composer from invoke.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class ListLambda extends Lambda implements Function2 {
    public final Modifier $type;
    public final List $text;
    public final Function2 $callback;
    public final Function1 $mapper;
    /**
     * Changed mask; bit 0 is set before updateChangedFlags, so 6 becomes 7. There is no default
     * mask, and render receives none.
     */
    public final int $$changed;

    public ListLambda(Modifier composeModifier, List list, Function2 function2, Function1 function1, int i) {
        super(2);
        this.$type = composeModifier;
        this.$text = list;
        this.$callback = function2;
        this.$mapper = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ListComposables.render(this.$type, this.$text, this.$callback, this.$mapper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
