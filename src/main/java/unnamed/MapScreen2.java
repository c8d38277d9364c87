/*
 * Names the map screens, each tied to a fixed path string.
 */
package unnamed;

public enum MapScreen2 {
    Map("map"),
    OfferList("mapList"),
    Tutorial("mapHint"),
    FiltersDialog("mapFilterPopup");

    public final String path;

    MapScreen2(String path) {
        this.path = path;
    }
}
