/*
 * Event categories, each paired with the lower camel case string kept in apiName.
 */
package unnamed;

public enum EventCategory {
    Product("product"),
    ProductBlock("productBlock"),
    Listing("listing"),
    Map("map"),
    Popup("popup"),
    Announce("announce");

    public final String apiName;

    EventCategory(String apiName) {
        this.apiName = apiName;
    }
}
