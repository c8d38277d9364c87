/*
 * Compose restart block that re-runs StatusLabelBlock.statusLabel with the title, modifier and
 * flag values captured when the label was first composed.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final int count;
    public final int flags;

    public ContentLambda(String title, Modifier modifier, int count, int flags) {
        super(2);
        this.title = title;
        this.modifier = modifier;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored count has its low bit set before going through updateChangedFlags, and flags
        // is passed through unchanged, so a re-run of statusLabel receives the same arguments each
        // time.
        StatusLabelBlock.statusLabel(this.title, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.count | 1), this.flags);
        return Unit.INSTANCE;
    }
}
