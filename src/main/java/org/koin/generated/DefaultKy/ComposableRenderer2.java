/*
 * A Compose restart callback that calls TextComponents2.renderStyledLabel again with the label,
 * modifier, text style, timeout and click callback captured at construction. The click handler
 * given to the first composition is the one reused on every redraw.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.TextStyleSpec;

public final class ComposableRenderer2 extends Lambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final TextStyleSpec content;
    public final long timeout;
    /**
     * The callback is held as captured, so a new handler needs a new invoker.
     */
    public final Function1 onClick;
    public final int changed;
    public final int defaultFlags;

    public ComposableRenderer2(final String label, final Modifier modifier, final TextStyleSpec content, final long timeout, final Function1 onClick, final int changed, final int defaultFlags) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.timeout = timeout;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number) o2).intValue();
        // The low bit is set on changed before updateChangedFlags normalises it. defaultFlags is
        // forwarded unchanged so parameters that took defaults keep them.
        TextComponents2.renderStyledLabel(this.label, this.modifier, this.content, this.timeout, this.onClick, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
