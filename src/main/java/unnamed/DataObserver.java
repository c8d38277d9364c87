/*
 * Base callback for data-change notices: subclasses must implement onChanged, while each range
 * callback does nothing unless overridden.
 */
package unnamed;

public abstract class DataObserver {
    public abstract void onChanged();

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onItemRangeMoved(int fromPosition, int toPosition) {
    }

    /**
     * The payload form drops the payload and forwards to the two-argument range-changed callback.
     */
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onItemRangeChanged(positionStart, itemCount);
    }
}
