/*
 * Wraps a list iterator and maps the elements that previous returns through a mapper taken from
 * the source list. kind selects whether that list is treated as an inverse or a forward mapping.
 * The iterator is read-only: add and set throw, and the index methods pass straight through to the
 * wrapped iterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends TransformingIterator implements ListIterator {
    public final int kind;
    public final AbstractList source;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
        super(listIterator);
        this.kind = i;
        this.source = abstractList;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * kind 0 casts the source to InverseMapping and any other value casts it to ForwardMapping. A
     * source of the other type therefore fails with ClassCastException on the first element
     * transformed.
     */
    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return ((InverseMapping) this.source).mapper.apply(obj);
            default:
                return ((ForwardMapping) this.source).mapper.apply(obj);
        }
    }
}
