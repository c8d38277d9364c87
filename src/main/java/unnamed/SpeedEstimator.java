/*
 * Tracks a smoothed ratio of position change to time change across successive update samples,
 * clamped to a range from zero to one over the maximum rate. The sentinel value marks a missing
 * previous sample. While there is no previous sample, or when two samples share a time, the
 * range's upper bound is used as the sample.
 */
package unnamed;

import android.util.Range;

public final class SpeedEstimator {
    public long lastPositionUs;
    public long lastTimeUs;
    public Range<Double> range;
    public double smoothedRate;

    public SpeedEstimator() {
        Range<Double> range = new Range<>(Double.valueOf(0.0d), Double.valueOf(1.0d));
        this.range = range;
        this.smoothedRate = range.getUpper().doubleValue();
        this.lastTimeUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
    }

    public final void update(long j, long j2) {
        StateChecks.checkState(j != -9223372036854775807L);
        StateChecks.checkState(j2 != -9223372036854775807L);
        long j3 = this.lastTimeUs;
        long j4 = this.lastPositionUs;
        // E.g. position up by 500 over a time of 1000 gives 0.5. With a smoothed value of 1.0, the
        // next smoothed value is 0.2*0.5 + 0.8*1.0, about 0.9.
        double dClamp = (j3 == -9223372036854775807L || j4 == -9223372036854775807L || j == j3) ? this.range.getUpper().doubleValue() : (double) (j2 - j4) / (j - j3);
        // Exponential smoothing of the clamped rate
        this.smoothedRate = (0.2f * this.range.clamp(Double.valueOf(dClamp)).doubleValue()) + (this.smoothedRate * 0.8f);
        this.lastTimeUs = j;
        this.lastPositionUs = j2;
    }

    public final void reset() {
        this.smoothedRate = this.range.getUpper().doubleValue();
        this.lastTimeUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
    }

    public final void setMaxRate(float f) {
        StateChecks.checkState(f > 0.0f);
        // A max rate of 2 caps samples at 0.5, and reset then restarts the smoothing from that
        // cap.
        this.range = new Range<>(Double.valueOf(0.0d), Double.valueOf(1.0d / f));
        reset();
    }
}
