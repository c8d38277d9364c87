/*
 * Stands for a data source with no content: every lookup by id yields null and every collection it
 * returns is empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class EmptyDataSource implements ItemSource {
    /**
     * Shared instance; the class holds no state, so one copy serves all callers.
     */
    public static final EmptyDataSource instance = new EmptyDataSource();

    @Override
    public SourceItem getItem(ItemId id) {
        return null;
    }

    @Override
    public Set getIds() {
        return EmptySet.INSTANCE;
    }

    @Override
    public Set getKeys() {
        return EmptySet.INSTANCE;
    }

    @Override
    public ItemStatus getStatus(ItemId id) {
        return null;
    }

    @Override
    public Set getSelected() {
        return EmptySet.INSTANCE;
    }

    @Override
    public Collection getAll(ItemId id) {
        return EmptyList.INSTANCE;
    }
}
