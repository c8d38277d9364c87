/*
 * Range view over a Snapshot that maps indexes through a fixed offset instead of copying elements.
 */
package unnamed;

import java.util.List;

public final class SubListView extends AbstractList2 {
    public final Snapshot source;
    public final int offset;
    public final int size;

    public SubListView(Snapshot source, int offset, int toIndex) {
        super(0);
        this.source = source;
        this.offset = offset;
        // Bounds are validated against the source size once here, and the size stays fixed
        // afterwards, so offset 2 with toIndex 5 gives a view of 3 elements.
        CommonUtils2.checkRangeBounds(offset, toIndex, source.size());
        this.size = toIndex - offset;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the view's own size, not the source's, before the offset is
        // added.
        CommonUtils2.checkIndex(index, this.size);
        int globalIndex = this.offset + index;
        return this.source.get(globalIndex);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CommonUtils2.checkRangeBounds(fromIndex, toIndex, this.size);
        int startOffset = this.offset;
        // The new view points straight at the source with shifted bounds, so views never chain:
        // offset 2 with subList(1, 3) gives source range 3 to 5.
        return new SubListView(this.source, fromIndex + startOffset, startOffset + toIndex);
    }
}
