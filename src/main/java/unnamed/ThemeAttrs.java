/*
 * Holds a one-element attribute id array, built once in the static initializer.
 */
package unnamed;

public abstract class ThemeAttrs {

    static {
        themeAttrs = new int[]{2130970293};
    }

    public static final int[] themeAttrs;
}
