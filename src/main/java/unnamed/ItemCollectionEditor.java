/*
 * Editing contract for an item collection: set, add, insert, move and remove by index, plus reset
 * and change notification.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ItemCollectionEditor {

    Object getItem();

    void setItem(int index, Object newItem);

    /**
     * Hands the current item and the given one to the action; nothing is stored back.
     */
    default void withItem(Object item, Function2 action) {
        Object prev = getItem();
        action.invoke(prev, item);
    }

    void addItem(Object newItem);

    void insertItem(int index, Object newItem);

    void moveItem(int from, int to, int until);

    void removeItems(int index, int until);

    void reset();

    void notifyChanged();

    default void clear() {}
}
