/*
 * Stores the arguments of a TextComponents2.LabelRow call: a label, a modifier, a long duration, a
 * LabelShape and two flag words. When Compose invokes it with a composer, it draws the row again
 * with the same values. Only flagsA is adjusted, by setting bit 0 and passing it through
 * updateChangedFlags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.LabelShape;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RowContentLambda extends Lambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final long duration;
    public final LabelShape shape;
    public final int flagsA;
    public final int flagsB;

    public RowContentLambda(String label, Modifier modifier, long duration, LabelShape shape, int flagsA, int flagsB) {
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.duration = duration;
        this.shape = shape;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The changed value given to invoke is not forwarded. flagsB goes to LabelRow exactly as
        // stored.
        TextComponents2.LabelRow(this.label, this.modifier, this.duration, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
