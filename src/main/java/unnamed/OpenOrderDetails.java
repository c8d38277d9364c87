package unnamed;

import ru.talvira.api.model.ApiOrder;

/**
 * Equality and hash depend only on order, which must be non-null or equals and hashCode throw.
 */
public final class OpenOrderDetails implements ScreenPayload {
    public final ApiOrder order;

    public OpenOrderDetails(ApiOrder apiOrder) {
        this.order = apiOrder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OpenOrderDetails) && this.order.equals(((OpenOrderDetails) obj).order);
    }

    public final int hashCode() {
        return this.order.hashCode();
    }

    public final String toString() {
        return "OpenOrderDetails(order=" + this.order + ")";
    }
}
