/*
 * An immutable holder pairing an item reference with an int index.
 */
package unnamed;

public final class ObjectIntPair {
    public final ItemRef obj;
    public final int index;

    public ObjectIntPair(ItemRef obj, int index) {
        this.obj = obj;
        this.index = index;
    }
}
