package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.ComposeModifier;
import unnamed.Composer;
import unnamed.LambdaBase;

/**
 * Restart lambda that calls PaddedBox again with the captured content, timeout and flags.
 */
public final class TimedComposableWrapper extends LambdaBase implements Function2 {
    public final int changedFlags;
    public final int flagsValue;
    public final long timeoutMillis;
    public final ComposeModifier content;

    public TimedComposableWrapper(int changedFlags, int flagsValue, long timeoutMillis, ComposeModifier content) {
        super(2);
        this.content = content;
        this.timeoutMillis = timeoutMillis;
        this.changedFlags = changedFlags;
        this.flagsValue = flagsValue;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        ComposeModifier content = this.content;
        long timeoutMillis = this.timeoutMillis;
        // Argument order differs from the constructor: flags, flagsValue, timeout, composer, then
        // content.
        PaddedSpinnerBox.PaddedBox(ChangedFlags.updateChangedFlags(this.changedFlags | 1), this.flagsValue, timeoutMillis, composer, content);
        return Unit.INSTANCE;
    }
}
