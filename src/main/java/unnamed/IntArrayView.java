/*
 * Fixed-range List view over the slice [start, end) of an int array, boxing on read and unboxing
 * on write. Indexes given to and returned by the list are relative to start; subList and set share
 * the backing array, so changes show through every view of it. Searches, equality and hashing read
 * the primitive ints directly instead of going through get.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    public IntArrayView(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean isEmpty() {
        // Always false: the view relies on holding at least one element, and subList hands out
        // Collections.emptyList() rather than an empty view.
        return false;
    }

    @Override
    public boolean contains(Object target) {
        // Only Integer targets can match; any other type, including null, yields false.
        if (target instanceof Integer) {
            int value = (Integer) target;
            int i = start;
            while (true) {
                if (i >= end) {
                    i = -1;
                    break;
                }
                if (array[i] == value) {
                    break;
                }
                i++;
            }
            return i != -1;
        }
        return false;
    }

    @Override
    public int indexOf(Object target) {
        if (target instanceof Integer) {
            int value = (Integer) target;
            int i = start;
            while (true) {
                if (i >= end) {
                    i = -1;
                    break;
                }
                if (array[i] == value) {
                    break;
                }
                i++;
            }
            // Converts the array index back to a view index; e.g. array {5, 7, 7} viewed from 1 to
            // 3 gives indexOf(7) = 0 and lastIndexOf(7) = 1.
            if (i >= 0) {
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object target) {
        if (target instanceof Integer) {
            int value = (Integer) target;
            int i = end - 1;
            while (true) {
                if (i < start) {
                    i = -1;
                    break;
                }
                if (array[i] == value) {
                    break;
                }
                i--;
            }
            if (i >= 0) {
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public Object get(int index) {
        Preconditions2.checkElementIndex(index, size());
        return array[start + index];
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        Preconditions2.checkPositionIndexes(fromIndex, toIndex, size());
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        // The new view keeps offsets into the same array, shifted by this view's start.
        return new IntArrayView(start + fromIndex, start + toIndex, array);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two IntArrayViews compare element by element without boxing; any other object falls back
        // to AbstractList.equals.
        if (object instanceof IntArrayView) {
            IntArrayView that = (IntArrayView) object;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (array[start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        // Same formula as List.hashCode, since Integer.hashCode(v) is v: the view [1, 2] hashes to
        // 31 * (31 + 1) + 2 = 994.
        int result = 1;
        for (int i = start; i < end; i++) {
            result = 31 * result + Integer.hashCode(array[i]);
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(5 * size());
        // Reads array[start] unconditionally, relying on the view being non-empty.
        builder.append('[').append(array[start]);
        for (int i = start + 1; i < end; i++) {
            builder.append(", ").append(array[i]);
        }
        return builder.append(']').toString();
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public Object set(int index, Object element) {
        Preconditions2.checkElementIndex(index, size());
        int oldValue = array[start + index];
        // The element is unboxed, so a null or non-Integer value throws before the array changes.
        array[start + index] = (Integer) element;
        return oldValue;
    }

    @Override
    public Spliterator spliterator() {
        // Spliterators.spliterator over an int array yields a primitive spliterator for the same
        // range that also reports SIZED and SUBSIZED.
        return Spliterators.spliterator(array, start, end, 0);
    }
}
