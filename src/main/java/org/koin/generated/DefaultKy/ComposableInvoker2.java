/*
 * A Compose restart callback that calls TextComponents2.renderLabel again with the label,
 * modifier, duration, style and interval captured at construction. Each recomposition of that
 * scope therefore redraws the same label.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ComposableInvoker2 extends Lambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final long duration;
    public final int style;
    public final long interval;
    public final int changed;
    public final int defaultFlags;

    public ComposableInvoker2(final String label, final Modifier modifier, final long duration, final int style, final long interval, final int changed, final int defaultFlags) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.duration = duration;
        this.style = style;
        this.interval = interval;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number) o2).intValue();
        // Arguments keep renderLabel's order. The low bit is ORed into changed before
        // updateChangedFlags, and defaultFlags is passed through so defaulted parameters stay
        // defaulted.
        TextComponents2.renderLabel(this.label, this.modifier, this.duration, this.style, this.interval, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
