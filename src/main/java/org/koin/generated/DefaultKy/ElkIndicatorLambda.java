package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.ComposerHandle;
import unnamed.LambdaBase;

/**
 * Holds the indicator's modifier and flags so its render call can be replayed.
 */
public final class ElkIndicatorLambda extends LambdaBase implements Function2 {
    public ElkIndicatorLambda(ComposeModifier $modifier, int $$changed, int $$default) {
        super(2);
        modifier = $modifier;
        changedBits = $$changed;
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets the lowest bit of the stored changed flags. The incoming changed value is ignored.
        int $$changed$iv = ChangedFlags.updateBits(changedBits | 1);
        ElkIndicator.render(modifier, (ComposerHandle) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final ComposeModifier modifier;
    public final int changedBits;
    public final int defaultBits;
}
