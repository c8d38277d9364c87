/*
 * Every subclass reports the same id, 2, because getId is final.
 */
package unnamed;

public abstract class ItemWithFixedId implements IdentifiedItem {
    @Override
    public final long getId() {
        return 2L;
    }
}
