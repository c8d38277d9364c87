/*
 * Holds one float constant, the exponent k for which 0.9^k equals 0.78 (about 2.358).
 */
package unnamed;

public abstract class MathConstants {
    public static final float LOG_RATIO = (float) (Math.log(0.78d) / Math.log(0.9d));
}
