package unnamed;

/**
 * No ordering between startTime and endTime is enforced.
 */
public final class TimeRange {
    public final long startTime;

    public final long endTime;

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeRange)) return false;
        TimeRange timeRange = (TimeRange) o;
        // Both ends are compared with == (the start is an unsigned value held in a long).
        return this.startTime == timeRange.startTime && this.endTime == timeRange.endTime;
    }

    @Override
    public final int hashCode() {
        int h = Long.hashCode(this.startTime);
        // Equals 31 * hash(start) + hash(end).
        return Long.hashCode(this.endTime) + 31 * h;
    }
}
