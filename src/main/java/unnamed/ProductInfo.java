/*
 * Read-only view of a catalog product: title, parent product, category target, legal info from the
 * API model and a numeric id.
 */
package unnamed;

import ru.talvira.api.model.ApiProductLegalInfo;
import ru.talvira.app.model.local.Text;

public interface ProductInfo extends CatalogEntry {
    Text getTitle();

    ProductInfo getParent();

    ActionTarget getCategory();

    ApiProductLegalInfo getLegalInfo();

    long getId();
}
