/*
 * Holds the arguments of one ELKContainerKt.ELKContainer call (the modifier, dismiss callback,
 * parameters and the two flag words) and repeats that call with whatever Composer it is invoked
 * with.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.ELKContainerKt;
import sid.sdk.elk.presentation.container.models.ELKContainerParameters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ELKContainerContent extends Lambda implements Function2 {
    public final int $changed;
    public final int $default;
    public final Modifier $modifier;
    public final Function0 $onDismiss;
    public final ELKContainerParameters $parameters;

    public ELKContainerContent(Modifier modifier, Function0 function0, ELKContainerParameters eLKContainerParameters, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$onDismiss = function0;
        this.$parameters = eLKContainerParameters;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // $changed | 1 forces the lowest flag bit on before updateChangedFlags. $default passes
        // through, so the same parameters stay defaulted as in the first call.
        ELKContainerKt.ELKContainer(this.$modifier, this.$onDismiss, this.$parameters, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
