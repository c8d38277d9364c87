/*
 * Abstract media timeline of windows, each spanning a contiguous range of periods. Subclasses
 * supply counts and lookups, and this class derives window navigation, position mapping, equality
 * and hashing from them. Navigation takes a mode int: 0 stops at the ends, 1 stays on the same
 * window, 2 wraps around, and other values throw IllegalStateException. Lookups fill
 * caller-supplied Window2 and Period objects, so each call overwrites whatever a reused object
 * held before.
 */
package unnamed;

import android.util.Pair;

public abstract class Timeline {
    public static final EmptyTimeline EMPTY_TIMELINE = new EmptyTimeline();

    /**
     * An empty timeline gives -1, otherwise window 0; the boolean is ignored here, though
     * subclasses may override this.
     */
    public int getFirstWindowIndex(boolean z) {
        return isEmpty() ? -1 : 0;
    }

    public abstract int getIndexOfPeriod(Object obj);

    /**
     * The getClass call turns a null result, for a position with no usable default, into a
     * NullPointerException.
     */
    public final Pair getPeriodPositionUs(Window2 window, Period period, int i, long j) {
        Pair periodPosition = getPeriodPosition(window, period, i, j, 0L);
        periodPosition.getClass();
        return periodPosition;
    }

    public abstract Period getPeriod(int i, Period period, boolean z);

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int i);

    public abstract Window2 getWindow(int i, Window2 window, long j);

    public abstract int getWindowCount();

    static {
        MediaKeys.indexKey(0);
        MediaKeys.indexKey(1);
        MediaKeys.indexKey(2);
    }

    public int getLastWindowIndex(boolean z) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * For example, with 3 windows and index 2, mode 0 gives -1, mode 1 gives 2 and mode 2 gives 0.
     */
    public int getNextWindowIndex(int i, boolean z, int i2) {
        if (i2 == 0) {
            if (i == getLastWindowIndex(z)) {
                return -1;
            }
            return i + 1;
        } else if (i2 != 1) {
            if (i2 != 2) {
                throw new IllegalStateException();
            } else if (i == getLastWindowIndex(z)) {
                return getFirstWindowIndex(z);
            } else {
                return i + 1;
            }
        } else {
            return i;
        }
    }

    /**
     * Mirrors getNextWindowIndex: mode 0 gives -1 before the first window, and mode 2 wraps to the
     * last one.
     */
    public int getPreviousWindowIndex(int i, boolean z, int i2) {
        if (i2 == 0) {
            return i == getFirstWindowIndex(z) ? -1 : i - 1;
        } else if (i2 != 1) {
            if (i2 != 2) {
                throw new IllegalStateException();
            } else if (i == getFirstWindowIndex(z)) {
                return getLastWindowIndex(z);
            } else {
                return i - 1;
            }
        } else {
            return i;
        }
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * Fills the window using a default projection of 0.
     */
    public final void populateWindow(int i, Window2 window) {
        getWindow(i, window, 0L);
    }

    /**
     * Resolves the uid to an index through getIndexOfPeriod before fetching the period.
     */
    public Period getPeriodByUid(Object obj, Period period) {
        return getPeriod(getIndexOfPeriod(obj), period, true);
    }

    public final Pair getPeriodPosition(Window2 window, Period period, int i, long j, long j2) {
        Preconditions2.checkElementIndex(i, getWindowCount());
        getWindow(i, window, j2);
        // A position equal to this constant means the window's default position is used; if that
        // also equals the constant, null is returned.
        if (j == -9223372036854775807L) {
            long defaultPosition = window.defaultPosition;
            if (defaultPosition == -9223372036854775807L) {
                return null;
            }
            j = defaultPosition;
        }
        int firstPeriodIndex = window.firstPeriodIndex;
        getPeriod(firstPeriodIndex, period, false);
        // Stops at the last period in the window whose position is at or before j; for example,
        // starts of 0, 100 and 200 with j = 150 settle on the second period.
        while (firstPeriodIndex < window.lastPeriodIndex && period.positionInWindow != j) {
            int nextPeriodIndex = firstPeriodIndex + 1;
            if (getPeriod(nextPeriodIndex, period, false).positionInWindow > j) {
                break;
            }
            firstPeriodIndex = nextPeriodIndex;
        }
        // The scan fetched with false; this final fetch of the chosen period passes true before
        // its uid is read.
        getPeriod(firstPeriodIndex, period, true);
        // Offset within the period, capped at duration - 1 when the duration is known and floored
        // at 0; for example, j = 150, a start of 100 and a duration of 30 give min(50, 29) = 29.
        long j3 = j - period.positionInWindow;
        long j4 = period.duration;
        if (j4 != -9223372036854775807L) {
            j3 = Math.min(j3, j4 - 1);
        }
        Object uid = period.uid;
        // Throws NullPointerException if the period has no uid.
        uid.getClass();
        return Pair.create(uid, Math.max(0L, j3));
    }

    /**
     * Inside a window the next period is i + 1; at a window's last period it moves to the first
     * period of the next window by mode, or returns -1 when there is none.
     */
    public final int getNextPeriodIndex(int i, Period period, Window2 window2, int i2, boolean z) {
        int i3 = getPeriod(i, period, false).windowIndex;
        if (getWindow(i3, window2, 0L).lastPeriodIndex != i) {
            return i + 1;
        }
        int nextWindowIndex = getNextWindowIndex(i3, z, i2);
        if (nextWindowIndex == -1) {
            return -1;
        }
        return getWindow(nextWindowIndex, window2, 0L).firstPeriodIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Timeline)) {
                return false;
            }
            Timeline timeline = (Timeline) obj;
            if (timeline.getWindowCount() == getWindowCount() && timeline.getPeriodCount() == getPeriodCount()) {
                // Each side gets its own scratch objects, because every lookup overwrites the
                // object it is given.
                Window2 window = new Window2();
                Period period = new Period();
                Window2 window2 = new Window2();
                Period period2 = new Period();
                for (int i = 0; i < getWindowCount(); i++) {
                    if (!getWindow(i, window, 0L).equals(timeline.getWindow(i, window2, 0L))) {
                        return false;
                    }
                }
                for (int i2 = 0; i2 < getPeriodCount(); i2++) {
                    if (!getPeriod(i2, period, true).equals(timeline.getPeriod(i2, period2, true))) {
                        return false;
                    }
                }
                int firstWindowIndex = getFirstWindowIndex(true);
                if (firstWindowIndex != timeline.getFirstWindowIndex(true)) {
                    return false;
                }
                int lastWindowIndex = getLastWindowIndex(true);
                if (lastWindowIndex != timeline.getLastWindowIndex(true)) {
                    return false;
                }
                // Stepping with mode 0 must visit the same window indices in both timelines.
                while (firstWindowIndex != lastWindowIndex) {
                    int nextWindowIndex = getNextWindowIndex(firstWindowIndex, true, 0);
                    if (nextWindowIndex != timeline.getNextWindowIndex(firstWindowIndex, true, 0)) {
                        return false;
                    }
                    firstWindowIndex = nextWindowIndex;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Window2 window = new Window2();
        Period period = new Period();
        // Starts from the window count plus 217, then folds in each window hash, the period count,
        // each period hash and every index visited from the first window.
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, window, 0L).hashCode();
        }
        int periodCount = getPeriodCount() + (windowCount * 31);
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, period, true).hashCode();
        }
        // Ends because mode 0 returns -1 after the last window, and an empty timeline starts at
        // -1.
        for (int firstWindowIndex = getFirstWindowIndex(true); firstWindowIndex != -1; firstWindowIndex = getNextWindowIndex(firstWindowIndex, true, 0)) {
            periodCount = (periodCount * 31) + firstWindowIndex;
        }
        return periodCount;
    }
}
