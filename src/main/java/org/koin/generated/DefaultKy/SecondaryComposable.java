package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

// Delegates to TextComponents2 to render a secondary composable
public final class SecondaryComposable extends Lambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    public SecondaryComposable(String label, Modifier modifier, int flags, int changed) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        ((Number) value).intValue();
        // Bit 0 is forced on in the stored flags before RecomposeScopeImplKt.c. The unboxed second
        // argument is unused, and a non-Number throws ClassCastException.
        TextComponents2.renderLabel(this.label, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
