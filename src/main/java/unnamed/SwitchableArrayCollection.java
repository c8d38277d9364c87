/*
 * A read-only collection base whose mode field picks one of two sets of subclass hooks for array
 * conversion. Every mutating method throws UnsupportedOperationException in both modes, so content
 * comes only from size, the iterator and the fill hooks a subclass supplies. toArray either copies
 * a range of a backing array or sizes the caller's array and lets a fill hook write into it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

abstract public class SwitchableArrayCollection extends AbstractCollection implements Serializable {
    // 0 selects the first set of array hooks, any other value the second.
    public final int mode;

    @Override
    public final Object[] toArray() {
        switch (this.mode) {
            case 0:
                // The static empty array forces the sizing path whenever size is above 0; for an
                // empty collection, the shared empty array itself is filled and returned.
                return toArray(EMPTY_ARRAY);
            default:
                return toArray(EMPTY_ARRAY_ALT);
        }
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final Object[] EMPTY_ARRAY_ALT = new Object[0];

    public SwitchableArrayCollection(int mode) {
        this.mode = mode;
    }

    abstract public int fillArray(Object[] array);

    @Override
    public final boolean add(Object e) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection c) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The default index and backing-array hooks throw or return null, so a subclass that returns a
     * backing array must also override getStartIndex and the end-index method its mode calls.
     */
    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArray() {
        return null;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getStartIndex() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getEndIndexAlt() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArrayAlt() {
        return null;
    }

    abstract public int fillArrayAlt(Object[] array);

    @Override
    public final boolean remove(Object o) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection c) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection c) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch (this.mode) {
            case 0:
                // Built from this collection, so the spliterator draws on its iterator and size.
                return Spliterators.spliterator(this, 1296);
            default:
                return Spliterators.spliterator(this, 1296);
        }
    }

    @Override
    public final Object[] toArray(Object[] a) {
        switch (this.mode) {
            case 0: {
                Objects.requireNonNull(a);
                int size = size();
                int length = a.length;
                if (length < size) {
                    // Mode 0 reads getBackingArrayAlt with getEndIndex; the other mode pairs
                    // getBackingArray with getEndIndexAlt.
                    Object[] backing = getBackingArrayAlt();
                    if (backing != null) {
                        // copyOfRange keeps the runtime component type of a, so the result matches
                        // the caller's array type.
                        return Arrays.copyOfRange(backing, this.getStartIndex(), this.getEndIndex(), a.getClass());
                    }
                    if (length != 0) {
                        // Shrinking to length 0 first means the later copy holds only nulls, so no
                        // caller elements carry over; e.g. length 2 and size 3 give a fresh
                        // length-3 array of the same type as a.
                        a = Arrays.copyOf(a, 0);
                    }
                    a = Arrays.copyOf(a, size);
                } else if (length > size) {
                    // Marks the end for callers when a is larger, as the Collection contract asks;
                    // e.g. length 5 and size 3 set a[3] and leave a[4] untouched.
                    a[size] = null;
                }
                // The int result of fillArray is ignored; the array is returned as filled.
                fillArray(a);
                return a;
            }
            default: {
                Objects.requireNonNull(a);
                int size = size();
                int length = a.length;
                if (length < size) {
                    Object[] backing = getBackingArray();
                    if (backing != null) {
                        return Arrays.copyOfRange(backing, this.getStartIndex(), this.getEndIndexAlt(), a.getClass());
                    }
                    if (length != 0) {
                        a = Arrays.copyOf(a, 0);
                    }
                    a = Arrays.copyOf(a, size);
                } else if (length > size) {
                    a[size] = null;
                }
                fillArrayAlt(a);
                return a;
            }
        }
    }
}
