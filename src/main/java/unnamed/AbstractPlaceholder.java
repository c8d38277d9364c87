/*
 * Abstract subclass of PlaceholderBase that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractPlaceholder extends PlaceholderBase {
    public AbstractPlaceholder() {
    }
}
