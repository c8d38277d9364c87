/*
 * A recompose callback for ElkScreens.render. Each call passes on the captured section, modifier,
 * delay and content block, together with the Composer it receives. Bit 0 of the captured flags is
 * set before RecomposeScopeImplKt.updateChangedFlags adjusts them.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ScreenRenderLambda extends Lambda implements Function2 {
    public final Function2 $block;
    public final long $delay;
    public final ELKNoScrollSection $hasDarkRoot;
    public final Modifier $name;
    public final int $type;
    /**
     * This value is passed to render unchanged as its final argument.
     */
    public final int $x;

    public ScreenRenderLambda(ELKNoScrollSection eLKNoScrollSection, Modifier modifier2, long j, Function2 function2, int i, int i2) {
        super(2);
        this.$hasDarkRoot = eLKNoScrollSection;
        this.$name = modifier2;
        this.$delay = j;
        this.$block = function2;
        this.$type = i;
        this.$x = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$type | 1);
        // The Composer comes from the first invoke argument; the second argument is not used.
        ElkScreens.render(this.$hasDarkRoot, this.$name, this.$delay, this.$block, (Composer) obj, updateChangedFlags, this.$x);
        return Unit.INSTANCE;
    }
}
