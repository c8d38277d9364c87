/*
 * Holds the arguments of one StatusLabelBlock.showLabel call so Compose can replay it: invoking it
 * with a Composer calls showLabel again with the captured label, modifier, shape, background
 * color, enabled flag, click callback and flags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.LabelShape;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ShimmerLambda extends Lambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final LabelShape shape;
    public final long backgroundColor;
    public final boolean enabled;
    public final Function1 onClick;
    /**
     * Change bitmask of the original call; defaultFlags is forwarded to showLabel unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ShimmerLambda(String label, Modifier modifier, LabelShape shape, long backgroundColor, boolean enabled, Function1 onClick,
                  int changedFlags, int defaultFlags) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is unboxed and ignored; the stored changedFlags with bit 0 set, passed
     * through updateChangedFlags, are used instead.
     */
    @Override
    public final Object invoke(Object value0, Object value1) {
        Composer composer = (Composer) value0;
        ((Number) value1).intValue();
        StatusLabelBlock.showLabel(label, modifier, shape, backgroundColor, enabled, onClick,
                composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
