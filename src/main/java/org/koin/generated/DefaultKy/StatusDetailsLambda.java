/*
 * Restart callback that calls TextComponents2.SubcomposeAsyncImage again with its captured string,
 * modifier, two long values and flag words, using the Composer passed to invoke.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class StatusDetailsLambda extends Lambda implements Function2 {

    public final String first;
    public final Modifier modifier;
    public final long value1;
    public final long value2;
    /**
     * invoke sets the lowest bit of this word and normalizes it with updateChangedFlags; unlike in
     * the other restart lambdas, changed2 is passed on without normalization.
     */
    public final int changed;
    public final int changed2;

    public StatusDetailsLambda(String str, Modifier composeModifier, long j, long j2, int i, int i2) {
        super(2);
        this.first = str;
        this.modifier = composeModifier;
        this.value1 = j;
        this.value2 = j2;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Number) i).intValue();
        TextComponents2.SubcomposeAsyncImage(this.first, this.modifier, this.value1, this.value2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
