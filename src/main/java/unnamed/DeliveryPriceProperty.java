/*
 * Kotlin property reference to ProductOffer.deliveryPrice: the single INSTANCE carries the owner
 * class, name and JVM signature, and get reads the value by calling getDeliveryPrice on the
 * receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import ru.talvira.app.model.local.ProductOffer;

public final class DeliveryPriceProperty extends PropertyReference1Impl {

    public static final DeliveryPriceProperty INSTANCE;

    public DeliveryPriceProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ProductOffer) receiver).getDeliveryPrice();
    }

    static {
        INSTANCE = new DeliveryPriceProperty(ProductOffer.class, "deliveryPrice", "getDeliveryPrice()Lru/talvira/app/model/local/PriceInfo;", 0);
    }
}
