/*
 * Iterator that maps each element of a delegate iterator through transform, while hasNext and
 * remove go straight to the delegate.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;

    public TransformingIterator(Iterator it) {
        // Calling getClass makes a null iterator fail here, at construction, instead of on first
        // use.
        it.getClass();
        this.delegate = it;
    }

    public abstract Object transform(Object element);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Elements are transformed lazily, one per call to next, as they are read.
        return transform(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }
}
