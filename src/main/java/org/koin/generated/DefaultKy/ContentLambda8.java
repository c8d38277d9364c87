/*
 * Restart lambda for SizeProvider.render. It stores every argument of one render call, and Compose
 * invokes it with a Composer to run that call again during recomposition, reusing the stored
 * modifier, clock, state, callback and defaults mask. The int it receives is read but not used.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ContentState;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.cv7;
import androidx.compose.runtime.Composer;
public final class ContentLambda8 extends Lambda implements Function2 {
    public final Modifier modifier;
    public final cv7 clock;
    public final ContentState state;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    public ContentLambda8(Modifier modifier2, cv7 clock, ContentState contentState, Function1 function1, int i, int i2) {
        super(2);
        this.modifier = modifier2;
        this.clock = clock;
        this.state = contentState;
        this.callback = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer innerComposer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit of the stored changed mask forces the rerun, so render does not
        // skip with the captured arguments.
        SizeProvider.render(this.modifier, this.clock, this.state, this.callback, innerComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
