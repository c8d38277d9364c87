/*
 * Restart callback that composes ELKScreenKt.ELKScreen again with the captured modifier, back
 * handler, container parameters and default mask, given a new Composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.models.ELKContainerParameters;
import sid.sdk.ui.screens.compose.elk.root.ELKScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ElkScreenLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onBack;
    public final ELKContainerParameters $parameters;
    public final Modifier $modifier;

    /**
     * The int i is the changed flags and i2 the default mask; both are stored unchanged and
     * adjusted only at invocation.
     */
    public ElkScreenLambda(Modifier modifier, Function0 function0, ELKContainerParameters eLKContainerParameters, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$onBack = function0;
        this.$parameters = eLKContainerParameters;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Modifier modifier = this.$modifier;
        // Bit 1 is set in the changed flags and normalized through updateChangedFlags before the
        // screen is composed; the incoming integer argument is read but not used.
        ELKScreenKt.ELKScreen(modifier, this.$onBack, this.$parameters, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
