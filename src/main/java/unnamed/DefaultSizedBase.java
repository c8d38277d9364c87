/*
 * A final concrete subclass of SizedBase that passes the capacity straight to the superclass
 * constructor.
 */
package unnamed;

public final class DefaultSizedBase extends SizedBase {

    public DefaultSizedBase(int capacity) {
        super(capacity);
    }
}
