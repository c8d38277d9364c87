/*
 * Exposes the default style spec as a shared constant.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final StyleSpec defaultStyle = StyleSpec.DEFAULT;
}
