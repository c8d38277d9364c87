/*
 * Maps a user cart response to a cart status: a null response or a null or empty cart gives Empty,
 * otherwise full delivery is checked before partial delivery, falling back to not available.
 */
package ru.talvira.app.model.api;

import java.util.Collection;

public final class DataModelsKt {

    public static final CartStatus status(ApiUserCartResponse response) {
        if (response == null) {
            return CartStatus.Empty;
        }
        Collection<?> cart = response.getCart();
        if ((cart == null ? true : cart.isEmpty()) != false) {
            return CartStatus.Empty;
        }
        return response.isDeliveryAvailable() ? CartStatus.DeliveryAvailable
                : response.isDeliveryPossible() ? CartStatus.DeliveryPartiallyAvailable : CartStatus.DeliveryNotAvailable;
    }
}
