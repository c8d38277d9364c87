/*
 * Captures every argument of one StatusCardComposables.drawOrderRow call so the call can be
 * repeated later with a composer and a change value. invoke ignores the change value and forwards
 * the stored fields to drawOrderRow. drawOrderRow takes its parameters in a different order from
 * this constructor.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import unnamed.q72;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PacketWriter extends Lambda implements Function2 {
    public final Function1 callback;
    public final Modifier config;
    public final String caption;
    public final q72 mode;
    public final Click click;
    public final int flags;
    public final int count;
    public final long timeoutMillis;
    public final long delayMillis;
    public final long periodMillis;
    public final String title;
    public final String subtitle;
    public final boolean visible;

    /**
     * Three Strings and three longs share types, so swapping arguments in this list still compiles
     * but passes the wrong values.
     */
    public PacketWriter(int flags, int count, long timeoutMillis, long delayMillis, long periodMillis, Modifier config, q72 mode, String title, String subtitle,
                        String caption, Function1 callback, Click click, boolean visible) {
        super(2);
        this.config = config;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.click = click;
        this.visible = visible;
        this.timeoutMillis = timeoutMillis;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
        this.mode = mode;
        this.callback = callback;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        ((Number) changed).intValue();
        Modifier config = this.config;
        String title = this.title;
        String subtitle = this.subtitle;
        String caption = this.caption;
        Click click = this.click;
        boolean visible = this.visible;
        long timeoutMillis = this.timeoutMillis;
        long delayMillis = this.delayMillis;
        long periodMillis = this.periodMillis;
        q72 mode = this.mode;
        Function1 callback = this.callback;
        // flags gets its lowest bit set, then both flags and count pass through
        // updateChangedFlags. The composer goes in after the three longs.
        StatusCardComposables.drawOrderRow(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.count), timeoutMillis, delayMillis, periodMillis, composerArg, config, mode, title, subtitle, caption, callback, click, visible);
        return Unit.INSTANCE;
    }
}
