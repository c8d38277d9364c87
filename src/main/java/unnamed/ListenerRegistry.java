/*
 * Detaching an item removes it from the list the registry holds under the factory's root, then
 * unregisters this object from the item. That key must map to an ArrayList at detach time, or the
 * cast fails.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry extends ViewItemBase {
    public final ViewHolderFactory factory;
    public final ViewRegistry registry;

    public ListenerRegistry(ViewHolderFactory consumer, ViewRegistry map) {
        this.factory = consumer;
        this.registry = map;
    }

    @Override
    public final void detach(ViewItem viewItem) {
        ((ArrayList) this.registry.get(this.factory.root)).remove(viewItem);
        viewItem.unregister(this);
    }
}
