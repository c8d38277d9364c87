/*
 * Walks positions start through end inclusive and asks the range source for the start and end
 * values at the current position.
 */
package unnamed;

public final class LongRangeCursor implements LongCursor {
    public final long start;
    public final long end;
    public long position;
    public final RangeSource source;

    public LongRangeCursor(RangeSource source, long start, long end) {
        this.start = start;
        this.end = end;
        // The position begins one before start, so next must be called before the first read. A
        // true result from next means the new position is readable.
        this.position = start - 1;
        this.source = source;
    }

    @Override
    public final long getCurrentStart() {
        long j = this.position;
        // A read before the first next, or after next has returned false, falls outside start..end
        // and throws.
        if (j >= this.start && j <= this.end) {
            return this.source.startAt(j);
        }
        ExceptionThrower.throwOutOfRange();
        return 0L;
    }

    @Override
    public final long getCurrentEnd() {
        long j = this.position;
        if (j >= this.start && j <= this.end) {
            return this.source.endAt(j);
        }
        ExceptionThrower.throwOutOfRange();
        return 0L;
    }

    @Override
    public final boolean next() {
        long j = this.position + 1;
        this.position = j;
        return j <= this.end;
    }
}
