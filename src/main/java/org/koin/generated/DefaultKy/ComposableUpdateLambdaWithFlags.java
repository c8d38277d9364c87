/*
 * Re-runs ClickComposable.render for recomposition: the lambda captures the Click settings, colour
 * value, enabled flag and changed flags of one call and replays them with the Composer it is
 * given.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class ComposableUpdateLambdaWithFlags extends Lambda implements Function2 {
    public final Click settings;
    public final long color;
    public final boolean enabled;
    public final int flags;

    public ComposableUpdateLambdaWithFlags(Click click, long j, boolean z, int i) {
        super(2);
        this.settings = click;
        this.color = j;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the saved flags before updateChangedFlags; the int passed to invoke is
        // read but its value is not used.
        ClickComposable.render(this.settings, this.color, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
