/*
 * Stores the complete argument list of ErrorScreens.errorScreenForType (error type, preferences,
 * modifier, height, dismissibility and dismiss callback) so that Compose can call it again with a
 * new Composer. On each replay the force bit is set in the changed mask, and the default mask is
 * passed through unchanged.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.global.models.SIDPreferences;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class SidErrorComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final float $height;
    public final boolean $isDismissible;
    public final SIDErrorTypes $item;
    public final Modifier $modifier;
    public final Function0 $onDismiss;
    public final SIDPreferences $preferences;

    public SidErrorComposable(SIDErrorTypes sIDErrorTypes, SIDPreferences sIDPreferences, Modifier composeModifier, float f, boolean z, Function0 function0, int i, int i2) {
        super(2);
        this.$item = sIDErrorTypes;
        this.$preferences = sIDPreferences;
        this.$modifier = composeModifier;
        this.$height = f;
        this.$isDismissible = z;
        this.$onDismiss = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // onDismiss is handed on as is; this wrapper never calls it itself, and isDismissible
        // travels alongside it unchanged.
        ErrorScreens.errorScreenForType(this.$item, this.$preferences, this.$modifier, this.$height, this.$isDismissible, this.$onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
