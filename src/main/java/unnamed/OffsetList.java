/*
 * A view onto a window of another CompactList, starting at offset and spanning length elements,
 * that reports the source's backing array instead of its own. Indexes are checked against length,
 * then shifted by offset before reaching the source.
 */
package unnamed;

public final class OffsetList extends CompactList {
    public final transient int length;
    public final transient int offset;
    public final CompactList source;

    public OffsetList(CompactList source, int offset, int length) {
        super(1);
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        return this.source.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // The end is counted from the source start: with source start 2, offset 3 and length 4,
        // the range is 5 up to 9.
        return this.source.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final CompactList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        CompactList list = this.source;
        int start = this.offset;
        // Asks the source for the sub-range with both bounds shifted: offset 3 and subList(1, 2)
        // ask the source for (4, 5).
        return list.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
