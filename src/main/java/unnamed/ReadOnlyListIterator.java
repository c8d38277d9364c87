/*
 * List iterator over an IndexedList that moves a cursor in both directions but rejects add and
 * set. The size is taken once at construction, so later size changes of the list are not seen.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {

    public int cursor;
    public final int size;
    public final IndexedList list;

    @Override
    public void add(Object e) {
        throw new UnsupportedOperationException();
    }

    public Object get(int index) {
        return this.list.get(index);
    }

    @Override
    public boolean hasNext() {
        // For a list of 3, the cursor runs from 0 to 3; hasNext is false at 3 and hasPrevious is
        // false at 0.
        return this.cursor < this.size;
    }

    @Override
    public boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public Object next() {
        if (this.hasNext()) {
            // Post-increment returns the element at the cursor and then advances, so next at
            // cursor 1 returns item 1 and leaves the cursor at 2.
            return this.get(this.cursor++);
        } else {
            ExceptionThrower.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public int nextIndex() {
        return this.cursor;
    }

    @Override
    public Object previous() {
        if (this.hasPrevious()) {
            // Pre-decrement steps back first, so previous at cursor 2 returns item 1 and leaves
            // the cursor at 1; next followed by previous returns the same element.
            return this.get(--this.cursor);
        } else {
            ExceptionThrower.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public void set(Object e) {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyListIterator(IndexedList list, int index) {
        super(6);
        int size = list.size();
        // The start index may equal the size, which places the cursor after the last element; any
        // index below 0 or above the size throws.
        if (0 <= index && index <= size) {
            this.size = size;
            this.cursor = index;
            this.list = list;
        } else {
            ExceptionThrower.throwIndexOutOfBounds(ErrorMessages.indexOutOfRange(index, size, "index"));
            throw null;
        }


    }

}
