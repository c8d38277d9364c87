/*
 * Restart block for ColumnContent. It keeps the arguments of one composition call. When the
 * Compose runtime invokes it with a Composer, it calls ColumnContent again with the same state,
 * modifier, content and flags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class ColumnLambda extends Lambda implements Function2 {
    public final ColumnState state;
    public final Modifier modifier;
    public final Function1 content;
    public final int flags;
    public final int changed;

    public ColumnLambda(ColumnState state, Modifier modifier, Function1 content, int flags, int changed) {
        super(2);
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // Setting the low bit of the saved flags before updateChangedFlags forces the repeated
        // call to recompose instead of skipping. The second flag word is passed through as stored.
        ColumnContentKt.ColumnContent(this.state, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
