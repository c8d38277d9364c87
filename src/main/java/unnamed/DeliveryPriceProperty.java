package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import ru.talvira.app.model.local.ProductOffer;

public final class DeliveryPriceProperty extends PropertyReference1Impl {

    public static final DeliveryPriceProperty INSTANCE;

    public DeliveryPriceProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProductOffer) obj).getDeliveryPrice();
    }

    static {
        INSTANCE = new DeliveryPriceProperty(ProductOffer.class, "deliveryPrice", "getDeliveryPrice()Lru/talvira/app/model/local/PriceInfo;", 0);
    }
}
