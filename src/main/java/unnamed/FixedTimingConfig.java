/*
 * Supplies constant timings: no initial delay, 300 for the first step, 400 for the second step,
 * and an alpha of 16.
 */
package unnamed;

/**
 * [TimingConfig] that always returns the same fixed values.
 */
public final class FixedTimingConfig implements TimingConfig {
    @Override
    public final long getInitialDelay() {
        return 0L;
    }

    @Override
    public final long getFirstStepDuration() {
        return 300L;
    }

    @Override
    public final long getSecondStepDuration() {
        return 400L;
    }

    @Override
    public final float getAlpha() {
        return 16.0f;
    }
}
