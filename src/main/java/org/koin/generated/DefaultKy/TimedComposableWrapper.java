/*
 * Restart callback for PaddedSpinnerBox.PaddedBox. It keeps two flag ints, a timeout in
 * milliseconds and a modifier. On invoke it calls PaddedBox again with the supplied composer,
 * ignoring the int argument.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class TimedComposableWrapper extends Lambda implements Function2 {
    public final int changedFlags;
    public final int flagsValue;
    public final long timeoutMillis;
    public final Modifier content;

    public TimedComposableWrapper(int changedFlags, int flagsValue, long timeoutMillis, Modifier content) {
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
        Modifier content = this.content;
        long timeoutMillis = this.timeoutMillis;
        // Argument order differs from the constructor: the flags come first and the modifier last.
        // changedFlags gets its low bit set and is updated, while flagsValue is passed through
        // unchanged.
        PaddedSpinnerBox.PaddedBox(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flagsValue, timeoutMillis, composer, content);
        return Unit.INSTANCE;
    }
}
