/*
 * Returns a float for a long argument, computed against the supplied DensityScope.
 */
package unnamed;

public interface ValueSampler {
    float valueAt(long j, DensityScope densityScope);
}
