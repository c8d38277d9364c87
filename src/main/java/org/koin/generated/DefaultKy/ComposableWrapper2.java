/*
 * Holds every argument of one ComposableList.render call so the call can be replayed: invoking it
 * with a Composer renders the same items, modifier, color, click handler and content again with
 * the stored flags.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposableWrapper2 extends Lambda implements Function2 {
    public final List $items;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $flags;
    public final Function2 $content;
    public final long $color;

    /**
     * The constructor takes the color before the click handler, unlike the field order; render
     * receives them as list, modifier, color, click handler, content.
     */
    public ComposableWrapper2(List list, Modifier composeModifier, long j, Function0 function0, Function2 function2, int i) {
        super(2);
        this.$items = list;
        this.$modifier = composeModifier;
        this.$color = j;
        this.$onClick = function0;
        this.$content = function2;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int second argument is read but not used. $flags gets bit 1 set before
        // RecomposeScopeImplKt.updateChanged.
        ComposableList.render(this.$items, this.$modifier, this.$color, this.$onClick, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
