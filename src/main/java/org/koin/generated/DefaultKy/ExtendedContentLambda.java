/*
 * Compose restart block that re-runs StatusLabelBlock.statusLabelWithAction with the title,
 * modifier, colors, duration, enabled state, click handler and flag values captured at first
 * composition. The stored values stay fixed, so each re-run gets the same arguments.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import unnamed.LabelColors;
import kotlin.jvm.internal.Lambda;

public final class ExtendedContentLambda extends Lambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final LabelColors colors;
    public final long duration;
    public final boolean enabled;
    public final Function1 onClick;
    public final int flags;
    public final int extraFlags;

    public ExtendedContentLambda(String title, Modifier modifier, LabelColors colors, long duration, boolean enabled, Function1 onClick, int flags, int extraFlags) {
        super(2);
        this.title = title;
        this.modifier = modifier;
        this.colors = colors;
        this.duration = duration;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // flags has its low bit set before passing through updateChangedFlags, while extraFlags
        // goes through unchanged, the same handling as the plain status label.
        StatusLabelBlock.statusLabelWithAction(this.title, this.modifier, this.colors, this.duration, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
