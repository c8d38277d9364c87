/*
 * Mutable container of many lists, an attribute map, title, subtitle, index and fields. The
 * constructor builds one EntryHandler per type returned by EntryTypeRegistry.getAll. The provider
 * getters hand out the sources, targets and entries lists themselves, so changes callers make show
 * up in this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MediaSourceEntry implements EntryListProvider {
    public final ArrayList items = new ArrayList(0);
    public final ArrayList sections = new ArrayList(1);
    public final ArrayList entries = new ArrayList();
    public final ArrayList sources = new ArrayList();
    public final ArrayList targets = new ArrayList(0);
    public final ArrayList groups = new ArrayList(1);
    public final ArrayList tags = new ArrayList(0);
    public final ArrayList labels = new ArrayList(0);
    public final ArrayList links = new ArrayList(0);
    public final ArrayList notes = new ArrayList(0);
    public final ArrayList actions = new ArrayList(0);
    public final ArrayList filters = new ArrayList(0);
    public final ArrayList extras = new ArrayList(0);
    public final LinkedHashMap attributes = new LinkedHashMap(0);
    /**
     * Sized to the registered type count at construction; later registrations are not reflected.
     */
    public final ArrayList handlers;
    public EntryFields fields;
    public String title;
    public String subtitle;
    public int index;

    public MediaSourceEntry() {
        EntryType.Companion.getClass();
        Iterable iterable = (Iterable) EntryTypeRegistry.getAll();
        // Capacity is the registry's size when it is known, otherwise 10.
        ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(iterable, 10));
        // One handler per registered entry type
        for (EntryType entryType : (Iterable<EntryType>) iterable) {
            ((DefaultEntryType) entryType).getClass();
            arrayList.add(new EntryHandler());
        }
        this.handlers = arrayList;
    }

    @Override
    public final ArrayList getListD() {
        return this.sources;
    }

    @Override
    public final ArrayList getListE() {
        return this.targets;
    }

    @Override
    public final ArrayList getListC() {
        return this.entries;
    }
}
