/*
 * Holds one set of arguments for TextComponents2.show so the Compose runtime can repeat that same
 * call with a new Composer when this part of the UI must be redrawn.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls TextComponents2.show again with the captured arguments. The composer argument must be a
 * Composer, and the changed argument is read but otherwise ignored.
 */
public final class ErrorReportLambda extends Lambda implements Function2 {
    public final String $tag;
    public final Modifier $logger;
    public final long $initialDelay;
    public final int $maxAttempts;
    public final long $maxDelay;
    public final int $logLevel;
    public final int $formatWidth;

    public ErrorReportLambda(String tag, Modifier logger, long initialDelay, int maxAttempts, long maxDelay, int logLevel, int formatWidth) {
        // Arity 2: Compose passes the composer and an int of changed flags.
        super(2);
        this.$tag = tag;
        this.$logger = logger;
        this.$initialDelay = initialDelay;
        this.$maxAttempts = maxAttempts;
        this.$maxDelay = maxDelay;
        this.$logLevel = logLevel;
        this.$formatWidth = formatWidth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer kd = (Composer) composer;
        ((Number) changed).intValue();
        // $logLevel serves as the changed-flags argument and gets its lowest bit set before
        // updateChangedFlags, the bit Compose reads as a forced call; $formatWidth goes through as
        // is.
        TextComponents2.show(this.$tag, this.$logger, this.$initialDelay, this.$maxAttempts, this.$maxDelay, kd, RecomposeScopeImplKt.updateChangedFlags(this.$logLevel | 1), this.$formatWidth);
        return Unit.INSTANCE;
    }
}
