package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

// Delegates to TextComponents2 to render a text composable
public final class TextComposableLambda extends Lambda implements Function2 {
    public final String text;
    public final Modifier style;
    public final long amount;
    public final int flags;
    public final int changed;

    public TextComposableLambda(String text, Modifier style, long amount, int flags, int changed) {
        super(2);
        this.text = text;
        this.style = style;
        this.amount = amount;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        ((Number) value).intValue();
        // Bit 0 is forced on in the stored flags before RecomposeScopeImplKt.c, and changed is passed as
        // captured.
        TextComponents2.renderText(this.text, this.style, this.amount, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
