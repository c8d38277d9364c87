/*
 * Timeline with exactly one window and one period, describing the manifest passed in. The single
 * period's uid is jv6.e. getPeriod and getWindow fill and return the object the caller passes,
 * whatever index is asked for.
 */
package unnamed;

public final class SinglePeriodTimeline extends Timeline
{
    public final uy6 manifest;

    public SinglePeriodTimeline(uy6 manifest) {
        this.manifest = manifest;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // The uid is compared by identity, so only the jv6.e object itself maps to index 0;
        // anything else gives -1.
        if (uid == jv6.e) {
            return 0;
        }
        return -1;
    }

    @Override
    public final q3b getPeriod(int periodIndex, q3b period, boolean setIds) {
        period.h(setIds ? Integer.valueOf(0) : null, setIds ? jv6.e : null, 0, -9223372036854775807L, 0L, dp.c, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return jv6.e;
    }

    @Override
    public final r3b getWindow(int windowIndex, r3b window, long defaultPositionUs) {
        Object defaultUid = r3b.p;
        window.b(this.manifest, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0L);
        window.j = true;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
