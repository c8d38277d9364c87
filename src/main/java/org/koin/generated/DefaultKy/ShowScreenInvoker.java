/*
 * Restart lambda for ShowScreen. When Compose calls it with a Composer, it calls ShowScreen again
 * with the captured title, click, two colors, two booleans and callback. The incoming int is
 * ignored. The stored flags get their lowest bit set and go through updateChangedFlags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ShowScreenInvoker extends Lambda implements Function2 {

    public final String title;
    public final Click click;
    public final long color1;
    public final long color2;
    public final boolean flag1;
    public final boolean flag2;
    public final Function1 callback;
    /**
     * The only bitmask forwarded; it is adjusted the same way on every replay.
     */
    public final int flags;

    public ShowScreenInvoker(String title, Click click, long color1, long color2,
                             boolean flag1, boolean flag2, Function1 callback, int flags) {
        super(2);
        this.title = title;
        this.click = click;
        this.color1 = color1;
        this.color2 = color2;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ShowScreenKt.ShowScreen(title, click, color1, color2, flag1, flag2, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
