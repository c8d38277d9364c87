/*
 * An item source that also exposes its items, whether more remain, and its filter.
 */
package unnamed;

import java.util.List;

public interface ProductListSource extends ItemSource {

    List getItems();

    boolean hasMore();

    ProductsFilter getFilter();
}
