/*
 * Restart lambda for ElkLayout. When Compose calls it with a Composer, it calls ElkLayout again
 * with the captured handler, modifier, three colors and content. The incoming int is ignored. The
 * stored flags get their lowest bit set and pass through updateChangedFlags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ElkLayoutInvoker extends Lambda implements Function2 {

    public final ActionHandler3 handler;
    public final Modifier modifier;
    public final long color1;
    public final long color2;
    public final long color3;
    public final Function2 content;
    /**
     * The only bitmask here; there is no second flags value, unlike the icon and dialog invokers.
     */
    public final int flags;

    public ElkLayoutInvoker(ActionHandler3 handler, Modifier modifier,
                            long color1, long color2, long color3, Function2 content,
                            int flags) {
        super(2);
        this.handler = handler;
        this.modifier = modifier;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ElkLayoutKt.ElkLayout(handler, modifier, color1, color2, color3, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
