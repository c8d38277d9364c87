/*
 * Sheet kinds, each carrying a fixed string value that is the camel-case form of the constant's
 * name.
 */
package unnamed;

public enum SheetType {
    Sheet("sheet"),
    Map("map"),
    Address("address"),
    NoDeliveryOptions("noDeliveryOptions"),
    AddressOptions("addressOptions"),
    DeliveryOptions("deliveryOptions"),
    TimeslotOptions("timeslotOptions");
    
    public final String value;

    SheetType(String value) {
        this.value = value;
    }
}
