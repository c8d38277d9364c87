/*
 * A recompose callback that calls ErrorScreens.errorSurface again with the captured modifier,
 * preferences, visibility flag and both callbacks, together with the Composer it is given. It
 * keeps no state beyond these captured values, so each recomposition repeats the same call and
 * returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sid.sdk.global.models.SIDPreferences;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ItemRenderLambda extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onFailure;
    public final Function1 $onResult;
    /**
     * This int is handed to errorSurface unchanged as its last argument.
     */
    public final int $revision;
    public final SIDPreferences $sidPreferences;
    public final int $type;
    public final boolean $visible;

    public ItemRenderLambda(Modifier modifier2, SIDPreferences sIDPreferences, boolean z, Function1 function1, Function0 function0, int i, int i2) {
        super(2);
        this.$modifier = modifier2;
        this.$sidPreferences = sIDPreferences;
        this.$visible = z;
        this.$onResult = function1;
        this.$onFailure = function0;
        this.$type = i;
        this.$revision = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 of the captured flags is set before RecomposeScopeImplKt.updateChangedFlags adjusts them,
        // so 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$type | 1);
        // The Composer comes from the first invoke argument; the second argument is ignored.
        ErrorScreens.errorSurface(this.$modifier, this.$sidPreferences, this.$visible, this.$onResult, this.$onFailure, (Composer) obj, updateChangedFlags, this.$revision);
        return Unit.INSTANCE;
    }
}
