/*
 * Restart callback that calls ModifierContent.render again with the modifier, change flags and
 * default mask captured when the composable last ran, so the composer can rerun that scope on its
 * own.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ModifierContentRestartLambda extends Lambda implements Function2 {

    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ModifierContentRestartLambda(Modifier composeModifier, int changed, int defaults) {
        super(2);
        this.modifier = composeModifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming change int is ignored; instead the lowest bit is ORed into the stored flags
        // before they are normalized for the rerun.
        ModifierContent.render(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
