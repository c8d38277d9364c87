/*
 * Three product events, each paired with a fixed snake_case event name.
 */
package unnamed;

public enum ProductEvent {
    MedicamentViewed("product_view_no_cart"),

    AbandonedCart("unsold_cart"),

    PleaseReturn("zero_day_retention");

    public final String eventName;

    ProductEvent(String eventName) {
        this.eventName = eventName;
    }
}
