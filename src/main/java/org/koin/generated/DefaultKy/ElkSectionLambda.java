package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.ComposerHandle;
import unnamed.LambdaBase;

/**
 * Holds the arguments of one section render call so the call can be replayed with a new composer.
 */
public final class ElkSectionLambda extends LambdaBase implements Function2 {
    public ElkSectionLambda(StateValue $state, ComposeModifier $modifier, Function2 $content, int $$changed, int $$default) {
        super(2);
        state = $state;
        modifier = $modifier;
        content = $content;
        changedBits = $$changed;
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets the lowest bit of the stored changed flags. The incoming changed argument is
        // ignored.
        int $$changed$iv = ChangedFlags.updateBits(changedBits | 1);
        ElkComposables.renderElkSection(state, modifier, content, (ComposerHandle) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final StateValue state;
    public final ComposeModifier modifier;
    public final Function2 content;
    public final int changedBits;
    public final int defaultBits;
}
