/*
 * Message type with one default instance, registered with PlayerHost when the class loads, and a
 * repeated items field. newBuilder and dynamicMethod hand out builders, fresh instances and
 * message info through that default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemList2 extends PlayerHost {
    private static final ItemList2 DEFAULT_INSTANCE;

    static {
        ItemList2 messageLite = new ItemList2();
        DEFAULT_INSTANCE = messageLite;
        PlayerHost.registerDefaultInstance(ItemList2.class, messageLite);
    }

    private MessageList items = MessageListDefaults.EMPTY;

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemList2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch is on i - 1. An i of 1 returns byte 1, 3 returns the message info, 4 a new
        // instance, 5 a builder and 6 the default instance; any other i throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ItemMessage.class});
            case 3:
                return new ItemList2();
            case 4:
                return new ItemListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final List getItems() {
        return this.items;
    }

    public final void addAllItems(ArrayList arrayList) {
        MessageList value = this.items;
        // Copy-on-write: a list that is not modifiable is first replaced by a mutable copy whose
        // capacity is twice its size. For example, 3 elements give capacity 6, and an empty list
        // gives 0.
        if (!((AbstractMessageList) value).modifiable) {
            int size = value.size();
            this.items = value.mutableCopyWithCapacity(size + size);
        }
        MessageLists.addAll(arrayList, this.items);
    }
}
