/*
 * Node of a circular doubly linked list holding a key and a values list; a new node points to
 * itself both ways.
 */
package unnamed;

import java.util.ArrayList;

public final class ListEntry {
    public final Object key;
    public ArrayList values;
    public ListEntry next;
    public ListEntry prev;

    public ListEntry(Action3 action3) {
        this.next = this;
        this.prev = this;
        this.key = action3;
    }
}
