/*
 * Forwards a product card click to the cart handler of a CartListenerAdapter, passing the item's
 * position, event data, cart context and product info. One listener class serves two buttons:
 * variant 0 reads a StandardAvailability and calls handlePrimaryAction, while any other variant
 * reads an ExtendedAvailability and calls handleSecondaryAction.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.ProductInfo;

public final class CartActionClickListener implements View.OnClickListener {
    public final int variant;
    public final CartListener listener;
    public final ProductEventData eventData;
    public final Availability availability;
    public final ProductInfo productInfo;

    public CartActionClickListener(CartListener cartListener, ProductEventData productEventData, Availability availability, ProductInfo productInfo, int i) {
        this.variant = i;
        this.listener = cartListener;
        this.eventData = productEventData;
        this.availability = availability;
        this.productInfo = productInfo;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        ProductInfo productInfo = this.productInfo;
        Availability availability = this.availability;
        ProductEventData productEventData = this.eventData;
        CartListener cartListener = this.listener;
        switch (i) {
            case 0:
                // The availability and listener must match the variant's expected types, or these
                // casts throw ClassCastException when the click arrives.
                StandardAvailability standardAvailability = (StandardAvailability) availability;
                CartContextState cartContextState = standardAvailability.cartContext;
                int i2 = standardAvailability.position;
                CartListenerBase cartListenerAdapter = (CartListenerAdapter) cartListener;
                cartListenerAdapter.getClass();
                // These getClass calls act as null checks, so missing event data, cart context or
                // product info throws NullPointerException before the handler is reached.
                productEventData.getClass();
                cartContextState.getClass();
                productInfo.getClass();
                cartListenerAdapter.cartHandler.handlePrimaryAction(i2, productEventData, cartContextState, productInfo);
                return;
            default:
                // The secondary path takes position and cart context from ExtendedAvailability
                // instead, with the same null checks below.
                ExtendedAvailability extendedAvailability = (ExtendedAvailability) availability;
                CartContextState cartContextState2 = extendedAvailability.cartContext;
                int i3 = extendedAvailability.position;
                CartListenerBase cartListenerAdapter2 = (CartListenerAdapter) cartListener;
                cartListenerAdapter2.getClass();
                productEventData.getClass();
                cartContextState2.getClass();
                productInfo.getClass();
                cartListenerAdapter2.cartHandler.handleSecondaryAction(i3, productEventData, cartContextState2, productInfo);
                return;
        }
    }
}
