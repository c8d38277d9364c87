/*
 * Final ItemListener whose add, change and remove callbacks have empty bodies, so every position
 * and item passed in is discarded.
 */
package unnamed;

/**
 * A listener that ignores all item events.
 */
public final class NoOpItemListener extends ItemListener {
    @Override
    public final void onItemAdded(final int position, final TimedSnapshot item) {}

    @Override
    public final void onItemChanged(final int position, final ItemChange item) {}

    @Override
    public final void onItemRemoved(final int position) {}
}
