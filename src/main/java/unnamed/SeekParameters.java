/*
 * Immutable pair of microsecond tolerances before and after a seek target. resolveSeekPositionUs
 * uses them to choose between the target and two candidate sync positions. The shared EXACT and
 * PREVIOUS_SYNC instances cover the common settings, and instances compare by value.
 */
package unnamed;

public final class SeekParameters {
    public static final SeekParameters PREVIOUS_SYNC;

    public static final SeekParameters EXACT;
    public final long toleranceAfterUs;
    public final long toleranceBeforeUs;

    static {
        // EXACT has both tolerances at 0, and PREVIOUS_SYNC allows an unlimited distance before
        // the target but none after it. Two other instances are built here and not kept.
        SeekParameters seekParameters = new SeekParameters(0L, 0L);
        new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
        PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0L);
        new SeekParameters(0L, Long.MAX_VALUE);
        EXACT = seekParameters;
    }

    /**
     * A negative tolerance fails checkState, so both fields are at least 0.
     */
    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        Preconditions2.checkState(toleranceBeforeUs >= 0);
        Preconditions2.checkState(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    /**
     * Builds the window [position - before, position + after] and returns the sync point inside it
     * that lies nearer the position, preferring the first on a tie; if neither lies inside, it
     * returns the window start. Example with PREVIOUS_SYNC, position 5000 and sync points 4000 and
     * 6000: the window ends at 5000, so only 4000 qualifies and is returned.
     */
    public final long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        long toleranceBefore = this.toleranceBeforeUs;
        long toleranceAfter = this.toleranceAfterUs;
        if (toleranceBefore == 0 && toleranceAfter == 0) {
            return positionUs;
        }
        String str = PlatformUtil.LABEL;
        long difference = positionUs - toleranceBefore;
        long minPositionUs;
        // saturating subtraction
        if (((positionUs ^ toleranceBefore) >= 0) | ((positionUs ^ difference) >= 0)) {
            minPositionUs = difference;
        } else {
            minPositionUs = Long.MAX_VALUE + ((difference >>> 63) ^ 1);
        }
        if ((minPositionUs == Long.MIN_VALUE && difference != Long.MIN_VALUE) || (minPositionUs == Long.MAX_VALUE && difference != Long.MAX_VALUE)) {
            minPositionUs = Long.MIN_VALUE;
        }
        long maxPositionUs = PlatformUtil.addSaturated(positionUs, toleranceAfter);
        boolean secondInRange = false;
        boolean firstInRange = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
        if (minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs) {
            secondInRange = true;
        }
        return (firstInRange && secondInRange) ? Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs) ? firstSyncUs : secondSyncUs : firstInRange ? firstSyncUs : secondInRange ? secondSyncUs : minPositionUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SeekParameters.class == obj.getClass()) {
            SeekParameters seekParameters = (SeekParameters) obj;
            if (this.toleranceBeforeUs == seekParameters.toleranceBeforeUs && this.toleranceAfterUs == seekParameters.toleranceAfterUs) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the low 32 bits of each tolerance take part, matching equals, which needs the exact
        // class and both fields equal.
        return ((int) this.toleranceAfterUs) + (((int) this.toleranceBeforeUs) * 31);
    }
}
