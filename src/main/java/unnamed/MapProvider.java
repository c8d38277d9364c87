/*
 * Interface for objects that expose a Map, with a shared holder built once from the default map
 * when the interface initializes.
 */
package unnamed;

import java.util.Map;

public interface MapProvider {
    MapHolder mapHolder = createMapHolder();

    static MapHolder createMapHolder() {
        Map map = DefaultMaps.DEFAULT_MAP;
        return new MapHolder(map);
    }

    Map getMap();
}
