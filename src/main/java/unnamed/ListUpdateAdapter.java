/*
 * A data observer whose reaction to list changes is chosen by a kind code, with the target cast to
 * that kind's type in each callback. Kind 0 drops a cached item list on a full change. Kind 1
 * clears all tracked positions on full, insert, remove and move events, but removes only the
 * touched positions on range changes. Kind 2 refreshes a boolean preference on every event. Kind 3
 * invokes a module factory. Range callbacks do nothing for kind 0 or unknown kinds, except that
 * payload changes for those kinds go to the superclass.
 */
package unnamed;

public final class ListUpdateAdapter extends DataObserver {
    /**
     * Selects the branch in every callback and is fixed at construction.
     */
    public final int kind;
    public final Object target;

    /**
     * For any kind other than 0, 1 and 2, onChanged casts the target to ModuleFactory and invokes
     * it.
     */
    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ((CachedListHolder) this.target).cachedItems = null;
                return;
            case 1:
                ((PositionTracker) this.target).trackedPositions.clear();
                return;
            case 2:
                ((BooleanPreference) this.target).refresh();
                return;
            default:
                ((ModuleFactory) this.target).invoke();
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int i, int i2) {
        switch (this.kind) {
            case 1: {
                PositionTracker tracker = (PositionTracker) this.target;
                // until yields positions i up to i + i2 - 1; for example, i = 3 and i2 = 2 removes
                // 3 and 4.
                kotlin.ranges.IntProgression range = kotlin.ranges.RangesKt.until(i, i2 + i);
                kotlin.collections.IntIterator it = range.iterator();
                while (it.hasNext()) {
                    // The boxed Integer selects remove(Object), so positions are removed as values
                    // and not as indexes.
                    tracker.trackedPositions.remove(Integer.valueOf(it.nextInt()));
                }
                return;
            }
            case 2:
                ((BooleanPreference) this.target).refresh();
                return;
            case 3:
                ((ModuleFactory) this.target).invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeChangedWithPayload(int i, int i2, Object obj) {
        switch (this.kind) {
            case 1: {
                PositionTracker tracker = (PositionTracker) this.target;
                kotlin.ranges.IntProgression range = kotlin.ranges.RangesKt.until(i, i2 + i);
                kotlin.collections.IntIterator it = range.iterator();
                while (it.hasNext()) {
                    tracker.trackedPositions.remove(Integer.valueOf(it.nextInt()));
                }
                return;
            }
            case 2:
                ((BooleanPreference) this.target).refresh();
                return;
            case 3:
                onItemRangeChanged(i, i2);
                ((ModuleFactory) this.target).invoke();
                return;
            default:
                // Kind 0 and unknown kinds pass payload changes to the superclass implementation.
                super.onItemRangeChangedWithPayload(i, i2, obj);
                return;
        }
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        switch (this.kind) {
            case 1:
                ((PositionTracker) this.target).trackedPositions.clear();
                return;
            case 2:
                ((BooleanPreference) this.target).refresh();
                return;
            case 3:
                ((ModuleFactory) this.target).invoke();
                return;
            default:
                // Kind 0 and unknown kinds ignore insertions.
                return;
        }
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        switch (this.kind) {
            case 1:
                ((PositionTracker) this.target).trackedPositions.clear();
                return;
            case 2:
                ((BooleanPreference) this.target).refresh();
                return;
            case 3:
                ((ModuleFactory) this.target).invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeMoved(int i, int i2) {
        switch (this.kind) {
            case 1:
                ((PositionTracker) this.target).trackedPositions.clear();
                return;
            case 2:
                ((BooleanPreference) this.target).refresh();
                return;
            case 3:
                ((ModuleFactory) this.target).invoke();
                return;
            default:
                return;
        }
    }

    /**
     * The target must match the kind, because every callback casts it according to kind.
     */
    public ListUpdateAdapter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
