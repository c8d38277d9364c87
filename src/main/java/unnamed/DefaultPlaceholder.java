/*
 * PlaceholderBase with a fixed 0 argument; the int constructor does not use its parameter.
 */
package unnamed;

public class DefaultPlaceholder extends PlaceholderBase {
    public DefaultPlaceholder() {
        super(0);
    }

    public DefaultPlaceholder(int i) {
        super(0);
    }
}
