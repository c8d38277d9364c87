/*
 * A Kotlin property reference to orderId on OrderDetails, whose get reads the id through
 * getOrder() and boxes it.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OrderIdProperty extends PropertyReference1Impl {
    /**
     * In the signature "getOrderId()J", J is the JVM descriptor for a long return type.
     */
    public static final OrderIdProperty ORDER_ID =
            new OrderIdProperty(OrderDetails.class, "orderId", "getOrderId()J", 0);

    public OrderIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return Long.valueOf(((OrderDetails) receiver).getOrder().getOrderId());
    }
}
