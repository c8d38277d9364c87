/*
 * A restart lambda that calls the error content composable again with the captured modifier,
 * preferences, enable flag, change and dismiss callbacks, and changed and default masks.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sid.sdk.global.models.SIDPreferences;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import unnamed.ComposeScope;
import kotlin.jvm.internal.Lambda;

public final class PreferencesContent extends Lambda implements Function2 {
    public final Modifier $this_errorContent;
    public final SIDPreferences $preferences;
    public final boolean $buttonsEnabled;
    public final Function1 $onPreferenceChange;
    public final Function0 $onDismiss;
    public final int $$dirty;
    public final int $$default;

    public PreferencesContent(Modifier composeModifier, SIDPreferences sIDPreferences, boolean z, Function1 function1, Function0 function0, int i, int i2) {
        super(2);
        this.$this_errorContent = composeModifier;
        this.$preferences = sIDPreferences;
        this.$buttonsEnabled = z;
        this.$onPreferenceChange = function1;
        this.$onDismiss = function0;
        this.$$dirty = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the captured changed mask is set before updateChangedFlags adjusts it. The
        // default mask is passed unchanged, so parameters that used defaults keep them.
        ErrorScreens.errorContent(this.$this_errorContent, this.$preferences, this.$buttonsEnabled, this.$onPreferenceChange, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
