/*
 * A singleton holding one shared long offset in state; matchesOffset is true when current minus
 * reference plus that offset is zero, for example 10, 15 and 5.
 */
package unnamed;

public final class OffsetTracker {
    public static final OffsetTracker INSTANCE = new OffsetTracker();
    public final StateCell offsetState = StateUtils.createState(0L);

    public final boolean matchesOffset(long current, long reference) {
        return (current - reference) + ((Number) offsetState.value).longValue() == 0L;
    }
}
