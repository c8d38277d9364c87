/*
 * Restart lambda for ElkScreen. On each call with a Composer, it calls ELKScreenKt.ElkScreen again
 * with the captured modifier, root data, five color longs, width and content. The int argument
 * from Compose is discarded. The stored flags get their lowest bit set and are passed through
 * updateChangedFlags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.screens.compose.elk.root.ELKScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ElkScreenInvoker extends Lambda implements Function2 {

    public final Modifier modifier;
    public final ElkRootData root;
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    /**
     * Passed through as a plain float; it is not converted or checked here.
     */
    public final float width;
    public final Function2 content;
    /**
     * Changed-flags mask from the first call; it is the only bitmask forwarded, and it is always
     * adjusted the same way.
     */
    public final int flags;

    public ElkScreenInvoker(Modifier modifier, ElkRootData root, long color1,
                            long color2, long color3, long color4, long color5, float width,
                            Function2 content, int flags) {
        super(2);
        this.modifier = modifier;
        this.root = root;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.width = width;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ELKScreenKt.ElkScreen(modifier, root, color1, color2, color3, color4, color5, width, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
