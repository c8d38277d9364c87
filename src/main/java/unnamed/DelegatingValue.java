/*
 * Base for ValueBase subclasses that wrap another ValueBase, held in the public final delegate.
 */
package unnamed;

public abstract class DelegatingValue extends ValueBase {
    public final ValueBase delegate;

    public DelegatingValue(ValueBase delegate) {
        this.delegate = delegate;
    }
}
