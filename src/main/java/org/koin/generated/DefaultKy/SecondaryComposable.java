package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.Composer;
import unnamed.LambdaBase;

// Delegates to TextComponents2 to render a secondary composable
public final class SecondaryComposable extends LambdaBase implements Function2 {
    public final String label;
    public final ComposeModifier modifier;
    public final int flags;
    public final int changed;

    public SecondaryComposable(String label, ComposeModifier modifier, int flags, int changed) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        ((Number) value).intValue();
        // Bit 0 is forced on in the stored flags before ChangedFlags.c. The unboxed second
        // argument is unused, and a non-Number throws ClassCastException.
        TextComponents2.renderLabel(this.label, this.modifier, (Composer) composer, ChangedFlags.c(this.flags | 1), this.changed);
        return Unit.a;
    }
}
