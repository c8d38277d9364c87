/*
 * Single-method contract that turns a float into a String.
 */
package unnamed;

public interface FloatFormatter {
    String format(float value);
}
