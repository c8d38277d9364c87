/*
 * Captures the arguments of a ScreenScaffold call so that it can be rerun: invoking it with a
 * Composer passes the stored label, hint, tag, text and three callbacks to ScreenScaffold,
 * together with flags derived from the saved value.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class DefinitionInstaller extends Lambda implements Function2 {
    public final int flags;
    public final String hint;
    public final String label;
    public final Function0 onCancel;
    public final Function0 onStart;
    public final Function0 onStop;
    public final String tag;
    public final String text;

    /**
     * Parameters arrive as text then onStart, but invoke passes them to ScreenScaffold as onStart
     * then text, so keep both orders in step when editing either signature.
     */
    public DefinitionInstaller(int i, String str, String str2, String str3, String str4, Function0 function0, Function0 function02, Function0 function03) {
        super(2);
        this.label = str;
        this.hint = str2;
        this.tag = str3;
        this.onStart = function0;
        this.text = str4;
        this.onCancel = function02;
        this.onStop = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // The lowest bit of flags is set before the value is passed through RecomposeScopeImplKt.update.
        ScreenScaffold.ScreenScaffold(this.label, this.hint, this.tag, this.onStart, this.text, this.onCancel, this.onStop, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
