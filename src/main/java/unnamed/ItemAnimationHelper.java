/*
 * Moves an item state's current node to the entry stored under the key given as argument 0,
 * pushing the old current node onto the pending list first. When storage is null or holds nothing
 * for the key, the state is left unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemAnimationHelper extends ItemOperation {
    public static final ItemAnimationHelper DEFAULT = new ItemAnimationHelper(0, 1, 1);

    public ItemAnimationHelper(int i2, int i3, int i4) {
        super(i2, i3, i4);
    }

    @Override // unnamed.ItemOperation
    public final void applyFilter(RecyclerState tree, ItemCollectionEditor builder, NodeTable set, ItemState entity, ItemCallbacks table) {
        ItemKey key = (ItemKey) tree.getArgument(0);
        HashStorage hashStorage = (HashStorage) entity.storage;
        ItemEntry itemEntry = hashStorage == null ? null : (ItemEntry) hashStorage.find(key);
        if (itemEntry != null) {
            // pending is created only when an entry is first found.
            ArrayList arrayList = (ArrayList) entity.pending;
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                entity.pending = arrayList;
            }
            arrayList.add((ItemNode) entity.current);
            entity.current = itemEntry.value;
        }
    }
}
