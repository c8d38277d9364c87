/*
 * Declares one method that takes a float position and a float array.
 */
package unnamed;

public interface PointTransformer {
    void transform(float pos, float[] tempPair);
}
