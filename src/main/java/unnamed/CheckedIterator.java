/*
 * Yields the elements field of an ArrayResult once, snapshotting the collection's modification
 * count at construction and rechecking it in next and remove, so a change made after the iterator
 * was created throws ConcurrentModificationException carrying both counts.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

// Iterator over a single element that fails if the source changed meanwhile.
public final class CheckedIterator implements Iterator {
    public final int expectedModCount;
    public final ArrayResult collection;
    public boolean consumed;

    public CheckedIterator(ArrayResult collection) {
        this.collection = collection;
        // The snapshot is taken once and never refreshed, so any later change makes every
        // following check fail.
        this.expectedModCount = ArrayResult.modCountOf(collection);
    }

    public final void checkModCount() {
        ArrayResult collection = this.collection;
        int currentModCount = ArrayResult.currentModCount(collection);
        int expected = this.expectedModCount;
        if (currentModCount != expected) {
            throw new ConcurrentModificationException("ModCount: " + ArrayResult.modCountText(collection) + "; expected: " + expected);
        }
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        // A second next call goes to ExceptionThrower.throwUnreachable; the null return is reached
        // only if that call returns.
        if (this.consumed) {
            ExceptionThrower.throwUnreachable();
            return null;
        }
        // consumed is set before the check, so after a failing check hasNext still reports false.
        this.consumed = true;
        checkModCount();
        return collection.elements;
    }

    @Override
    public final void remove() {
        // remove checks the count first, then clears the whole collection rather than one element.
        checkModCount();
        collection.clear();
    }
}
