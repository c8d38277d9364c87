/*
 * Compose content lambda taking a layout scope, a composer and change flags. It renders
 * ErrorScreens.errorContent with the preferences, dismiss flag and two callbacks captured at
 * construction. When the flags and composer show nothing needs recomposing, it skips the group
 * instead.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sid.sdk.global.models.SIDPreferences;

import kotlin.jvm.internal.Lambda;
import unnamed.LayoutScope;
import unnamed.TripleArgFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class PreferencesContent3 extends Lambda implements TripleArgFunction {
    public final int $$changed;
    public final boolean $dismissOnAlert;
    public final Function1 $onPreferencesChange;
    public final SIDPreferences $preferences;
    public final Function0 $onConfirm;

    public PreferencesContent3(SIDPreferences sIDPreferences, boolean z, Function1 function1, Function0 function0, int i) {
        super(3);
        this.$preferences = sIDPreferences;
        this.$dismissOnAlert = z;
        this.$onPreferencesChange = function1;
        this.$onConfirm = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope scope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        scope.getClass();
        ComposerImpl subject;
        // The cast to ComposerImpl happens only after the flag test passes. skipToGroupEnd must be
        // called rather than simply emitting nothing, so the composer's group positions stay
        // aligned.
        if ((i & 81) == 16 && (subject = (ComposerImpl) composer).isSkipping()) {
            subject.skipToGroupEnd();
        } else {
            SIDPreferences preferences = $preferences;
            boolean z = $dismissOnAlert;
            Function1 onPreferencesChange = $onPreferencesChange;
            Function0 onConfirm = $onConfirm;
            int changed = $$changed;
            // The flags argument keeps only the bits of $$changed under masks 112, 896, 7168 and
            // 57344 and ORs in 6, dropping the low four bits. For example, $$changed = 0x1FF keeps
            // 0x70 and 0x180, giving 0x1F6.
            ErrorScreens.errorContent(Modifier.EMPTY, preferences, z, onPreferencesChange, onConfirm, composer,
                    (changed & 112) | 6 | (changed & 896) | (changed & 7168) | (changed & 57344), 0);
        }
        return Unit.INSTANCE;
    }
}
