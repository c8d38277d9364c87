package unnamed;

public interface ScrollClamp {
    ScrollConstants DEFAULT = ScrollConstants.INSTANCE;

    /**
     * Returns the distance needed to bring the range into view, or 0 when it already fits or
     * is larger than the available space.
     */
    default float clampDelta(float delta, float currentValue, float maxValue) {
        DEFAULT.getClass();
        float end = currentValue + delta;
        // Returns zero when a forward move stays within maxValue or a backward move stays above
        // it.
        if (delta >= 0.0F && end <= maxValue || delta < 0.0F && end > maxValue) {
            return 0.0F;
        }
        float startDistance = Math.abs(delta);
        float endOverflow = end - maxValue;
        // Picks the smaller magnitude: delta 10 from 95 with max 100 overflows by 5, so it returns
        // 5.
        if (startDistance < Math.abs(endOverflow)) {
            return delta;
        }
        return endOverflow;
    }
}
