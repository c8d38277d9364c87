/*
 * Holds a ValueStore created fresh for each instance in the constructor.
 */
package unnamed;

public final class ContentHolder2 {

    public final ValueStore store;

    public ContentHolder2() {
        super();
        ValueStore newStore = new ValueStore();
        this.store = newStore;
    }
}
