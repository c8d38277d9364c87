package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.ComposerHandle;
import unnamed.LambdaBase;

/**
 * Holds the arguments of one styled text render call so the call can be replayed with a fresh
 * composer.
 */
public final class TextStyledLambda extends LambdaBase implements Function2 {
    public TextStyledLambda(String $text, ComposeModifier $modifier, long $durationMs, int $$changed, int $$default) {
        super(2);
        text = $text;
        modifier = $modifier;
        durationMs = $durationMs;
        changedBits = $$changed;
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets the lowest bit of the stored changed flags. The changed argument passed in is
        // unused.
        int $$changed$iv = ChangedFlags.updateBits(changedBits | 1);
        TextComponents2.renderStyled(text, modifier, durationMs, (ComposerHandle) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final String text;
    public final ComposeModifier modifier;
    public final long durationMs;
    public final int changedBits;
    public final int defaultBits;
}
