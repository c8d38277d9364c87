/*
 * Produces a log line with the time taken by one decode of the captured hex string: hex to bytes,
 * bytes to text, then base64 to text. The decode is run a second time to put the decoded value
 * into the message, and that second run falls outside the timed span.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.BuilderUtils;
import unnamed.DurationUnitKind;
import unnamed.Durations;
import kotlin.jvm.internal.Lambda;
import unnamed.MonotonicClock;
import unnamed.TimeSourceRef;
import unnamed.TimeUtils;

public final class TimedLogMessage extends Lambda implements Function0 {
    public final String $message;

    public TimedLogMessage(String str) {
        super(0);
        this.$message = str;
    }

    // Times one decoding of the message, then reports the elapsed time together with the decoded value.
    @Override
    public final String invoke() {
        String message = this.$message;
        TimeSourceRef.INSTANCE.getClass();
        MonotonicClock.INSTANCE.getClass();
        // Both readings come from the same monotonic clock, so the elapsed time does not depend on
        // wall-clock changes.
        long start = MonotonicClock.read();
        // The result of this first decode is not kept; the call sits between the two clock
        // readings only to be timed.
        TextCodec.base64ToText(kotlin.text.StringsKt.decodeToString(TextCodec.hexToBytes(message)));
        long end = MonotonicClock.read();
        DurationUnitKind unit = DurationUnitKind.NANOSECONDS;
        // Elapsed time is end minus start unless start is Long.MAX_VALUE or Long.MIN_VALUE. Those
        // are the only values for which (start - 1) with its low bit set equals Long.MAX_VALUE,
        // since MIN_VALUE - 1 wraps to MAX_VALUE. In that case the duration is a negated value
        // derived from start's sign instead of a difference.
        return BuilderUtils.concat("FROM - time -",
                Durations.format((1L | start - 1L) == Long.MAX_VALUE ? Durations.negate(TimeUtils.getSign(start)) : TimeUtils.minus(end, start)),
                " value - ", TextCodec.base64ToText(kotlin.text.StringsKt.decodeToString(TextCodec.hexToBytes(this.$message))));
    }
}
