/*
 * Enum whose constants each carry a string key; for Menu, Map and MapFilter that key is not the
 * constant's own name.
 */
package unnamed;

public enum ScreenKey {
    Header("header"),
    Menu("profile"),
    Map("mapNoResults"),
    MapFilter("mapFilterPopup"),
    Onboarding("onboarding");

    public final String key;

    ScreenKey(String key) {
        this.key = key;
    }
}
