package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.LambdaBase;

/**
 * Restart block that re-renders the spacer for the captured target. The second argument is
 * ignored.
 */
public final class ScreenUpdateLambda extends LambdaBase implements Function2 {
    public final ELKSpacerData target;
    public final int changedFlags;

    public ScreenUpdateLambda(ELKSpacerData target, int changedFlags) {
        super(2);
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object opt1, Object opt2) {
        Composer $composer = (Composer)opt1;
        // Setting bit 0 forces this re-run to recompose instead of skipping.
        SpacerComponents.renderSpacer(this.target, $composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
        return Unit.a;
    }
}
