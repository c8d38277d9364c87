/*
 * Declares a float range with bounds, limits and emptiness checks.
 */
package unnamed;

public interface FloatSpan {
    boolean containsOffset(float value);

    BoundsInfo getBounds();

    boolean isWithinLimit(float value);

    float getMin();

    boolean isEmpty();

    float getMax();
}
