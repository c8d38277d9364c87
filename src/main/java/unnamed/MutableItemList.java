/*
 * Presenter that keeps its own item list and reports each edit: paged appends, whole-list
 * replacement, and per-item updates or removals. Each edit assigns a new list to items before any
 * notification, so getItems already shows the new state. Positional edits go through
 * updater.onInserted and onRemoved, and content edits through notifyItemChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MutableItemList extends ListPresenter {

    public List items;

    /**
     * The delegates are copied for the superclass; the list is kept as given and must be non-null.
     */
    public MutableItemList(List list, ItemDelegate... paramVarArgs) {
        super(Arrays.copyOf(paramVarArgs, paramVarArgs.length));
        list.getClass();
        this.items = list;
    }

    public MutableItemList(ItemDelegate... paramVarArgs) {
        this(EmptyList.INSTANCE, Arrays.copyOf(paramVarArgs, paramVarArgs.length));
    }

    @Override
    public final void applyUpdate(List newItems, boolean animate) {
        newItems.getClass();
        int oldSize = this.items.size();
        List list2 = this.items;
        // With animate set and a non-empty list, the current last item is dropped and the new page
        // takes its place.
        boolean hasUselessOldStubItem = animate && oldSize > 0;
        ListUpdater updater = this.updater;

        // No new items means only the last item goes. Example: 5 items become 4, and position 4 is
        // reported removed.
        if (hasUselessOldStubItem && newItems.isEmpty()) {
            List updatedItems = CollectionsKt.dropLast(list2, 1);
            updatedItems.getClass();
            this.items = updatedItems;
            updater.onRemoved(oldSize - 1, 1);
            return;
        }

        // Example: 5 old items and 3 new give 4 + 3 = 7; position 4 is reported changed because
        // the first new item now sits there, followed by 2 insertions at position 5.
        if (hasUselessOldStubItem) {
            Collection oldItemsWithoutLast = (Collection) CollectionsKt.dropLast(list2, 1);
            this.items = CollectionsKt.plus(oldItemsWithoutLast, (Iterable) newItems);
            int wasStubIndex = oldSize - 1;
            notifyItemChanged(wasStubIndex);
            updater.onInserted(oldSize, newItems.size() - 1);
            return;
        }

        // Plain append that keeps every old item; an empty page changes nothing and sends no
        // notification.
        Collection<Object> newItemCollection = newItems;
        if (!newItemCollection.isEmpty()) {
            Collection oldItems = (Collection) this.items;
            this.items = CollectionsKt.plus(oldItems, (Iterable) newItems);
            updater.onInserted(oldSize, newItems.size());
        }
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final void setItems(List items) {
        items.getClass();
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Only the item at targetIndex goes through updater; a null result drops it, and all other
     * items are kept.
     */
    public final void updateItemAt(final int targetIndex, Function1 updater) {
        Iterable list = (Iterable) this.items;
        ArrayList newItems = new ArrayList();
        // Cleared only when the target maps to non-null, which picks between a removal and a
        // change notification.
        boolean allRemoved = true;
        int index = 0;
        for (Object o : list) {
            int i = index + 1;
            // index turns negative only if the int counter wraps past Integer.MAX_VALUE items;
            // throwIndexOverflow throws then.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Object currentItem = o;
            if (index == targetIndex) {
                currentItem = updater.invoke(currentItem);
                if (currentItem != null) {
                    allRemoved = false;
                } else {
                    currentItem = null;
                }
            }
            if (currentItem != null)
                newItems.add(currentItem);
            index = i;
        }
        this.items = newItems;
        if (allRemoved) {
            this.updater.onRemoved(targetIndex, 1);
        } else {
            notifyItemChanged(targetIndex);
        }
    }

    /**
     * Each item goes through updater: null removes it, an unequal result replaces it, and an equal
     * one keeps the original. Returns the count of removed plus changed items.
     */
    public final int updateOrRemoveItems(Function1 updater) {
        ArrayList removedIndices = new ArrayList();
        ArrayList changedIndices = new ArrayList();

        Iterable list = (Iterable<?>) this.items;
        ArrayList newItems = new ArrayList();
        int index = 0;
        for (Object o : list) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Object currentItem = o;
            Object result = updater.invoke(currentItem);

            if (result == null) {
                removedIndices.add(Integer.valueOf(index));
                currentItem = null;
            } else if (!result.equals(currentItem)) {
                changedIndices.add(Integer.valueOf(index));
                currentItem = result;
            }

            if (currentItem != null)
                newItems.add(currentItem);

            index = i;
        }

        this.items = newItems;

        // Changed indices are old positions and are sent before any removal. Example: [a, b, c]
        // with b→null and c→c2 yields [a, c2], notifyItemChanged(2), then onRemoved(1, 1), and
        // returns 2.
        for (Number i : (ArrayList<Number>) changedIndices) {
            int index2 = i.intValue();
            this.notifyItemChanged(index2);
        }

        // Removals run from the highest index down so earlier positions stay valid
        for (Number index3 : (List<Number>) CollectionsKt.reversed(removedIndices)) {
            int index4 = index3.intValue();
            this.updater.onRemoved(index4, 1);
        }

        return removedIndices.size() + changedIndices.size();
    }

    /**
     * Same walk as updateItemAt, but the flag starts false and is set from the target's result
     * alone.
     */
    public final void updateOrRemoveItemAt(final int targetIndex, Function1 updater) {
        Iterable list = (Iterable) this.items;
        ArrayList newItems = new ArrayList();
        boolean allRemoved = false;
        int index = 0;
        for (Object o : list) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Object currentItem = o;
            if (index == targetIndex) {
                currentItem = updater.invoke(currentItem);
                allRemoved = currentItem == null;
            }
            if (currentItem != null)
                newItems.add(currentItem);
            index = i;
        }
        this.items = newItems;
        if (allRemoved) {
            this.updater.onRemoved(targetIndex, 1);
        } else {
            notifyItemChanged(targetIndex);
        }
    }
}
