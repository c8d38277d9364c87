/*
 * Catalog node contract giving its current state, a merge of two sources, lookups returning
 * DefaultType by key, filter or request, and find-or-create by key.
 */
package unnamed;

public abstract interface ServiceCatalog extends CatalogNode
{
    public abstract CatalogState currentState();
    
    public abstract MergedSource mergeSources(final Source first, final Source second);
    
    public abstract DefaultType findOrCreate(final CatalogKey first);

    public abstract DefaultType findByKey(final CatalogKey first);

    public abstract DefaultType findByFilter(final TypeQuery first);

    public abstract DefaultType findByRequest(final CatalogRequest first);
}
