package unnamed;

/**
 * Source of timestamps.
 */
public interface TimestampSource
{
    /**
     * Returns a timestamp.
     */
    long getTimestamp();
}
