/*
 * Holder for one mutable HashMap, created empty along with the object.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap entries = new HashMap();
}
