package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.LambdaBase;
import unnamed.Modifier2;

/**
 * Restart lambda that calls Host again with the captured modifier and flags when its scope
 * recomposes.
 */
public final class ComposableUpdateLambda extends LambdaBase implements Function2 {
    public final Modifier2 modifier;
    public final int flags;
    public final int extraFlags;

    public ComposableUpdateLambda(Modifier2 modifier2, int i, int i2) {
        this.modifier = modifier2;
        this.flags = i;
        this.extraFlags = i2;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags before they are updated. The incoming int argument is
        // read but not used.
        ComposableHostKt.Host(this.modifier, composer, ChangedFlags.updateFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
