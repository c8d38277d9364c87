/*
 * Restart lambda for WebViewErrorScreen. When Compose calls it with a Composer, it calls the
 * screen again with the captured boolean, modifier and two colors. It ignores the incoming int,
 * sets the lowest bit of flags and runs them through updateChangedFlags, and passes extraFlags on
 * unchanged.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ToggleInvoker extends Lambda implements Function2 {

    public final boolean enabled;
    public final Modifier modifier;
    public final long color1;
    public final long color2;
    public final int flags;
    /**
     * Forwarded unchanged, unlike flags.
     */
    public final int extraFlags;

    public ToggleInvoker(boolean enabled, Modifier modifier, long color1,
                         long color2, int flags, int extraFlags) {
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.color1 = color1;
        this.color2 = color2;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        WebViewErrorKt.WebViewErrorScreen(enabled, modifier, color1, color2, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
