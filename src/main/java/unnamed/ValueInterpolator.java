package unnamed;

/**
 * An interface representing an interpolator for a value.
 */
public interface ValueInterpolator {
    /**
     * Evaluates the value of the target at a given fraction.
     *
     * @param target The object representing the values to be interpolated.
     * @param fraction The fraction at which to evaluate the interpolation.
     * @return The interpolated value.
     */
    Object evaluate(final InterpolationTarget target, final float fraction);
}
