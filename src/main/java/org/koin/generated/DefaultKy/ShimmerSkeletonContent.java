/*
 * Restart lambda for the shimmer skeleton: it keeps the modifier and both masks and, when Compose
 * calls it with a Composer, renders ShimmerSkeleton again with them.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ShimmerSkeletonContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ShimmerSkeletonContent(Modifier composeModifier, int changed, int defaults) {
        super(2);
        this.modifier = composeModifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed mask gets bit 0 set, e.g. a captured 6 becomes 7, before updateChangedFlags;
        // the int argument read above is not used.
        ShimmerSkeleton.render(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
