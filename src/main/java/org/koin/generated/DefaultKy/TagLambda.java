/*
 * Restart block for TextComponents2.TagText. It keeps the tag, modifier and flags of one call and
 * repeats that call with the Composer the runtime passes in.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

public final class TagLambda extends Lambda implements Function2 {
    public final String tag;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    public TagLambda(String tag, Modifier modifier, int flags, int changed) {
        super(2);
        this.tag = tag;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The low bit is forced in the first flag word so the repeated call recomposes; the second
        // word goes through as stored.
        TextComponents2.TagText(this.tag, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
