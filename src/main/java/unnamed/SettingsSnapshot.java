/*
 * Immutable copy of an item state's fields, each cast to its concrete type at construction, so a
 * field of the wrong type throws ClassCastException here rather than on later use. Later changes
 * to the item state are not reflected. Boolean and Integer fields can hold null where primitive
 * types could not.
 */
package unnamed;

public final class SettingsSnapshot {
    public final String code;
    public final String description;
    public final String imageUrl;
    public final Boolean isEnabled;
    public final Boolean isExpanded;
    public final Boolean isVisible;
    public final Integer position;
    public final Integer priority;
    public final RegularImmutableList status;
    public final String subtitle;
    public final String title;

    public SettingsSnapshot(ItemState itemState) {
        this.title = (String) itemState.title;
        this.subtitle = (String) itemState.subtitle;
        this.description = (String) itemState.description;
        this.imageUrl = (String) itemState.imageUrl;
        this.status = (RegularImmutableList) itemState.status;
        this.code = (String) itemState.code;
        this.isEnabled = (Boolean) itemState.isEnabled;
        this.isVisible = (Boolean) itemState.isVisible;
        this.isExpanded = (Boolean) itemState.isExpanded;
        this.priority = (Integer) itemState.priority;
        this.position = (Integer) itemState.position;
    }
}
