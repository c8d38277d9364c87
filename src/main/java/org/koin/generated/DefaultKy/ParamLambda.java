/*
 * Lets Compose replay one ComposableUtils.RenderContent call with a stored Modifier, a long and
 * the two flag masks.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class ParamLambda extends Lambda implements Function2 {
    public final Modifier $state;
    public final long $index;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments arrive in a different order than the fields: both masks first, then the long, then
     * the Modifier.
     */
    public ParamLambda(int i, int i2, long j, Modifier composeModifier) {
        super(2);
        this.$state = composeModifier;
        this.$index = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // RenderContent takes the masks and the long before the Composer, with the Modifier last;
        // bit 0 of the changed mask is set first.
        ComposableUtils.RenderContent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default, this.$index, (Composer) obj, this.$state);
        return Unit.INSTANCE;
    }
}
