/*
 * Holds a titled section with a count and an owning model. It starts with an empty item list and
 * one empty placeholder section for each data source registry entry, added in registry order.
 */
package unnamed;

import java.util.ArrayList;

public final class SectionGroup {

    public int position;

    public final String title;
    public final int count;
    public final SectionModel owner;

    public final ArrayList items;
    public final ArrayList dataSources;

    public SectionGroup(int position, String title, int count, SectionModel sectionModel) {
        // Throws NullPointerException for a null title before any field is set.
        title.getClass();

        this.position = position;
        this.title = title;
        this.count = count;
        this.owner = sectionModel;

        this.items = new ArrayList(1);
        DataSource.companion.getClass();
        Iterable registry = (Iterable) DataSourceRegistry.getEntries();
        ArrayList dataSources = new ArrayList(CollectionUtils.collectionSizeOrDefault(registry, 10));
        // For example, three registry entries give three EmptySection2 placeholders, one per
        // entry.
        for (Object datasource : registry) {
            ((DataSourceMarker) datasource).getClass();
            dataSources.add(new EmptySection2());
        }
        this.dataSources = dataSources;
    }

}
