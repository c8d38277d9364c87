/*
 * Refers to an entry in an ItemRegistry by id and index, and reports whether that entry is
 * visible. findEntry first looks up the id in the registry's keyMap to get a SemanticsOwner key.
 * It then looks up that key in entryMap to get a ValueHolder4. isVisible reads the entry's state
 * from that result.
 */
package unnamed;

public final class ItemRef {

    public final ItemRegistry holder;
    public final Object id;
    public final int index;

    public ItemRef(ItemRegistry holder, Object id, int index) {
        this.id = id;
        this.index = index;
        this.holder = holder;
    }

    private final void release() {
    }

    public ValueHolder4 findEntry() {
        ItemRegistry holder = this.holder;
        SemanticsOwner key = (SemanticsOwner) holder.keyMap.get(this.id);
        return key == null ? null : (ValueHolder4) holder.entryMap.get(key);
    }

    /**
     * Index 0 always counts as visible. For any other index, a missing entry or a null state also
     * gives true.
     */
    public final boolean isVisible() {
        boolean visible = true;
        switch (this.index) {
            case 0:
                break;
            default:
                ValueHolder4 entry = findEntry();
                if (entry != null) {
                    EntryState state = entry.state;
                    if (state != null) {
                        visible = state.isVisible();
                    }
                }
                break;
        }
        return visible;
    }
}
