/*
 * Function2 that re-invokes ErrorScreens.errorBoxContainer with the modifier, preferences, enabled
 * flag and both callbacks captured at construction, using the Composer passed as its first
 * argument. The second argument must be a Number, but its value is ignored.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sid.sdk.global.models.SIDPreferences;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreferenceRenderer extends Lambda implements Function2 {
    public final Modifier modifier;
    public final SIDPreferences preferences;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onClick;
    public final int flags;
    public final int changed;

    /**
     * Arguments are stored in order; function becomes onChange, function1 becomes onClick, i
     * becomes flags and i1 becomes changed.
     */
    public PreferenceRenderer(Modifier z, SIDPreferences preferences, boolean z1, Function1 function, Function0 function1, int i, int i1) {
        super(2);
        this.modifier = z;
        this.preferences = preferences;
        this.enabled = z1;
        this.onChange = function;
        this.onClick = function1;
        this.flags = i;
        this.changed = i1;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        Composer composer = (Composer)o;
        ((Number)p2).intValue();
        // flags gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags; changed
        // goes in unaltered as the last argument.
        ErrorScreens.errorBoxContainer(modifier, preferences, enabled, onChange, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return Unit.INSTANCE;
    }
}
