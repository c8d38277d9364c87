/*
 * Orders items by ascending priority through subtraction; comparing with any object that is not a
 * PriorityItem throws ClassCastException.
 */
package unnamed;

public final class PriorityItem implements Comparable {

    public final int priority;
    public final PayloadType payload;
    public final boolean enabled;

    public PriorityItem(int priority, PayloadType payload, boolean enabled) {
        this.priority = priority;
        this.payload = payload;
        this.enabled = enabled;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.priority - ((PriorityItem) obj).priority;
    }
}
