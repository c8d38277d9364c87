/*
 * Immutable list of at most 32 elements held in one flat array. Every change copies that array
 * into a new PersistentList, or hands over to a PersistentVector with a separate 32-slot tail, or
 * to a PersistentListBuilder once the result would exceed 32. No method writes to the array after
 * construction; changes always go to a copy first.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentList extends Snapshot {
    public static final PersistentList EMPTY = new PersistentList(new Object[0]);
    public final Object[] elements;

    /**
     * Keeps the passed array as it is, so callers must hand over an array that nobody modifies
     * later.
     */
    public PersistentList(Object[] objectArray) {
        this.elements = objectArray;
        int n = objectArray.length;
    }

    @Override
    public final Snapshot append(Object element) {
        Object[] objectArray2 = this.elements;
        // With up to 31 elements the array is copied one slot larger; with 32, the full array
        // becomes the vector's first block and element starts a new tail, giving size 33.
        if (objectArray2.length < 32) {
            Object[] objectArray = Arrays.copyOf(objectArray2, objectArray2.length + 1);
            objectArray[objectArray2.length] = element;
            return new PersistentList(objectArray);
        }
        Object[] tail = new Object[32];
        tail[0] = element;
        return new PersistentVector(objectArray2, tail, objectArray2.length + 1, 0);
    }

    @Override
    public final Snapshot appendAll(Collection collection) {
        Object[] objectArray = this.elements;
        int n = objectArray.length;
        // The result stays a single array when the combined size is at most 32, for example 30
        // plus 2; 30 plus 3 goes through the builder instead.
        if (collection.size() + n <= 32) {
            Object[] copy = Arrays.copyOf(objectArray, collection.size() + objectArray.length);
            n = objectArray.length;
            Iterator iterator2 = collection.iterator();
            while (iterator2.hasNext()) {
                copy[n] = iterator2.next();
                ++n;
            }
            return new PersistentList(copy);
        }
        PersistentListBuilder persistentListBuilder = this.builder();
        persistentListBuilder.addAll(collection);
        return persistentListBuilder.build();
    }

    @Override
    public final PersistentListBuilder builder() {
        return new PersistentListBuilder(this, null, this.elements, 0);
    }

    // Drops the elements matching the predicate; the array is copied only once the first match is found.
    @Override
    public final Snapshot filter(ElementPredicate predicate) {
        Object[] objectArray = this.elements;
        int n2 = objectArray.length;
        boolean bl = false;
        Object[] objectArray2 = objectArray;
        for (int i = 0; i < objectArray.length; ++i) {
            Object object = objectArray[i];
            if ((Boolean) predicate.invoke(object)) {
                if (bl) continue;
                objectArray2 = Arrays.copyOf(objectArray, objectArray.length);
                bl = true;
                n2 = i;
                continue;
            }
            if (!bl) continue;
            objectArray2[n2] = object;
            ++n2;
        }
        // For [a, b, c] dropping b, the copy starts at i = 1 with n2 = 1, c is written to slot 1,
        // and n2 ends at 2, giving [a, c]. With no match, n2 stays at the length and this same
        // instance is returned; when everything is dropped, the result is EMPTY.
        if (n2 == objectArray.length) return this;
        if (n2 != 0) {
            return new PersistentList(ArrayOps.trimTo(0, n2, objectArray2));
        }
        return EMPTY;
    }

    @Override
    public final Object get(int n) {
        CommonUtils2.checkIndex(n, this.getSize());
        return this.elements[n];
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object object) {
        return ArrayUtils.indexOf(object, this.elements);
    }

    @Override
    public final Snapshot removeAt(int n) {
        Object[] elements = this.elements;
        CommonUtils2.checkIndex(n, elements.length);
        // A one-element list returns the shared EMPTY; otherwise copyOf keeps length - 1 slots and
        // copyRange closes the gap at n.
        if (elements.length == 1) {
            return EMPTY;
        }
        Object[] objectArray = Arrays.copyOf(elements, elements.length - 1);
        ArrayOps.copyRange(n, n + 1, elements.length, elements, objectArray);
        return new PersistentList(objectArray);
    }

    @Override
    public final Snapshot insert(int n, Object object) {
        Object[] elements = this.elements;
        CommonUtils2.checkPositionIndex(n, elements.length);
        if (n == elements.length) {
            return this.append(object);
        }
        if (elements.length < 32) {
            Object[] objectArray = new Object[elements.length + 1];
            ArrayOps.copyPrefix(0, n, 6, elements, objectArray);
            ArrayOps.copyRange(n + 1, n, elements.length, elements, objectArray);
            objectArray[n] = object;
            return new PersistentList(objectArray);
        }
        // A full array moves its last element into a new tail.
        Object[] objectArray = Arrays.copyOf(elements, elements.length);
        ArrayOps.copyRange(n + 1, n, elements.length - 1, elements, objectArray);
        objectArray[n] = object;
        Object last = elements[31];
        Object[] tail = new Object[32];
        tail[0] = last;
        return new PersistentVector(objectArray, tail, elements.length + 1, 0);
    }

    @Override
    public final Snapshot update(int n, Object object) {
        CommonUtils2.checkIndex(n, this.getSize());
        Object[] objectArray = this.elements;
        Object[] objectArray2 = Arrays.copyOf(objectArray, objectArray.length);
        objectArray2[n] = object;
        return new PersistentList(objectArray2);
    }

    @Override
    public final int lastIndexOf(Object object) {
        int n;
        int n2;
        Object[] objectArray = this.elements;
        // Scans backwards, matching null by identity and anything else by equals, so the last
        // occurrence wins: [a, b, a] gives 2, while an empty list or no match gives -1.
        if (object == null) {
            n2 = objectArray.length - 1;
            if (n2 >= 0) {
                while (true) {
                    n = n2 - 1;
                    if (objectArray[n2] == null) break;
                    if (n < 0) return -1;
                    n2 = n;
                }
                return n2;
            }
        } else {
            n2 = objectArray.length - 1;
            if (n2 >= 0) {
                while (true) {
                    n = n2 - 1;
                    if (object.equals(objectArray[n2])) break;
                    if (n < 0) return -1;
                    n2 = n;
                }
                return n2;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int n) {
        Object[] objectArray = this.elements;
        // The position check allows n to equal the size, which places the iterator after the last
        // element.
        CommonUtils2.checkPositionIndex(n, objectArray.length);
        return new ArrayListIterator(n, objectArray.length, objectArray);
    }
}
