/*
 * Immutable hash set that holds its elements twice: in the elements array, which is used for
 * copying, iteration and the list view, and in an open-addressed table that contains searches by
 * linear probing. The set's hash is passed in precomputed and returned as is, and mask picks table
 * slots. The constructor stores the arrays it is given, so each caller supplies arrays that
 * already agree with size, mask and hash.
 */
package unnamed;

public final class ImmutableHashSet extends SetSource {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * EMPTY has a zero-length table, so contains returns false at once without probing.
     */
    public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    /**
     * mask must keep every index inside table, and table must keep at least one null slot;
     * otherwise a probe for a missing value never ends.
     */
    public ImmutableHashSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dest) {
        Object[] source = this.elements;
        int length = this.size;
        // Only the first size entries are copied, so elements may be longer than size. The
        // returned value is the next free index in dest.
        System.arraycopy(source, 0, dest, offset, length);
        return offset + length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null is never a member and is rejected before hashing.
        if (obj != null) {
            Object[] hashTable = this.table;
            if (hashTable.length != 0) {
                int index = HashUtils.smear(obj);
                // linear probing until the element or an empty slot is found
                while (true) {
                    // Masking on each step wraps the probe from the end of the table back to slot
                    // 0; for example, with mask 7, slot 7 plus one becomes 8 & 7 = 0.
                    index &= this.mask;
                    Object candidate = hashTable[index];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(obj)) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ListIterator2 listIterator2() {
        // The iterator is built on the list view and starts before its first element.
        return this.asList().listIterator(0);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final ListSource createAsList() {
        Object[] array = this.elements;
        return ListSource.fromArray(this.size, array);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
