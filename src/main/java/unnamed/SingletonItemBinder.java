/*
 * Binder shared through one static instance built with 0, 1, 1. Binding reads object 0 from the
 * state, adds it to the item's pending values and passes it to the value tracker.
 */
package unnamed;

public final class SingletonItemBinder extends ItemDecoration {
    public static final SingletonItemBinder singleton = new SingletonItemBinder(0, 1, 1);

    public SingletonItemBinder(int m, int d1, int d0) {
        super(m, d1, d0);
    }

    @Override
    public final void bindItem(RecyclerState state, ItemCollectionEditor editor, NodeTable table, ItemState itemState, ItemCallbacks callbacks) {
        ValueWrapper value = (ValueWrapper) state.getObject(0);
        ((ValueCollection) itemState.pendingValues).add(value);
        ((ValueTracker) itemState.valueTracker).track(value);
    }
}
