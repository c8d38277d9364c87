/*
 * Adapts an iterator over map entries so it yields each entry's value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator
extends TransformingIterator {
    public ValueIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object transform(Object entry) {
        return ((Map.Entry) entry).getValue();
    }
}
