/*
 * Lookup contract giving an item, a collection or a status for an ErrorClassName, plus three sets:
 * ids, keys and selected.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ItemSource {
    ItemInfo getItem(ErrorClassName errorClassName);

    Collection getAll(ErrorClassName errorClassName);

    Set getIds();

    Set getKeys();

    Set getSelected();

    ItemStatus getStatus(ErrorClassName errorClassName);
}
