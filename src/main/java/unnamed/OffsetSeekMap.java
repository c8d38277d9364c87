/*
 * Poolable output entry that wraps another SegmentTimeline and shifts its times by offsetUs.
 * Lookups subtract the offset before delegating, and returned times add it back. segments must be
 * set before any timeline call. kind decides where recycle returns the entry: kind 0 resets it
 * into an OutputQueue's available list, kind 1 releases it to an OutputPool.
 */
package unnamed;

import java.util.List;

public final class OffsetSeekMap extends RecyclableOutput implements SegmentTimeline {

    public final int kind;

    /**
     * For kind 0 this must be set to a PoolHandle before recycle, because the no-argument
     * constructor leaves it null.
     */
    public Object owner;

    public long offsetUs = 0;

    public SegmentTimeline segments;

    public OffsetSeekMap() {
        super();
        this.kind = 0;
    }

    @Override
    public final List getSegments(long j) {
        SegmentTimeline timeline = this.segments;
        timeline.getClass();
        // Example: with offsetUs 1000, a query at 5000 asks the wrapped timeline about 4000, and
        // getTimeUs maps 4000 back to 5000.
        return timeline.getSegments(j - this.offsetUs);
    }

    @Override
    public final int getSize() {
        SegmentTimeline timeline = this.segments;
        timeline.getClass();
        return timeline.getSize();
    }

    @Override
    public final long getTimeUs(int i) {
        SegmentTimeline timeline = this.segments;
        timeline.getClass();
        return timeline.getTimeUs(i) + this.offsetUs;
    }

    @Override
    public final int indexOf(long j) {
        SegmentTimeline timeline = this.segments;
        timeline.getClass();
        return timeline.indexOf(j - this.offsetUs);
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                OutputQueue outputQueue = (OutputQueue) ((PoolHandle) this.owner).pool;
                reset();
                outputQueue.available.add(this);
                return;
            default:
                ((OutputPool) this.owner).release(this);
                return;
        }
    }

    @Override
    public final void reset() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
        // offsetUs is not cleared here and carries over to the next use.
        this.segments = null;
    }

    public OffsetSeekMap(OutputPool outputPool) {
        super();
        this.kind = 1;
        this.owner = outputPool;
    }
}
