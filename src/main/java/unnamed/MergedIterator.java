/*
 * Walks two iterators in turn, wrapping each element as a StringKey. Integers from the first
 * source become their decimal text, and strings from the second are used as they are.
 */
package unnamed;

import java.util.Iterator;

public final class MergedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public MergedIterator(KeyedStore owner, Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // hasNext is true while either source has an element left.
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Iterator iterator = this.first;
        // The first source is drained fully before the second is read. For first = [7] and second
        // = ["a"], the keys come out as "7", then "a".
        if (iterator.hasNext()) {
            // An element of the first source that is not an Integer throws ClassCastException.
            return new StringKey(((Integer) iterator.next()).toString());
        }
        Iterator iterator2 = this.second;
        if (iterator2.hasNext()) {
            return new StringKey((String) iterator2.next());
        }
        // Both sources are exhausted, so ExceptionThrower reports it; null is returned only if
        // that call comes back.
        ExceptionThrower.throwNoSuchElement();
        return null;
    }
}
