/*
 * Compose restart callback that redraws ElkIndicator with the modifier and with the changed and
 * default masks captured when it was made.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ElkIndicatorLambda extends Lambda implements Function2 {
    public ElkIndicatorLambda(Modifier $modifier, int $$changed, int $$default) {
        super(2);
        modifier = $modifier;
        changedBits = $$changed;
        // Forwarded to render unchanged on every invoke call.
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is unused; the captured mask with its low bit forced on,
        // so 4 becomes 5, goes through updateChangedFlags before rendering.
        int $$changed$iv = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ElkIndicator.render(modifier, (Composer) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;
}
