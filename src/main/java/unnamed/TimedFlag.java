/*
 * Immutable pair of a long timestamp and a boolean enabled flag.
 */
package unnamed;

public final class TimedFlag extends TimedFlagBase {
    public final long timestamp;
    public final boolean enabled;

    public TimedFlag(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
