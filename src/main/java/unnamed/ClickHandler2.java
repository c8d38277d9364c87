/*
 * Click listener for a product's cart control. The kind selects how the availability is read and
 * which MainViewModel action runs. Kind 0 expects MissingFromCart and shows the no-product-in-cart
 * message with its count. Kind 1 expects Available and adds toCartAmount to the cart item. Any
 * other kind expects CartRestoreOffer and asks whether to restore the cart.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.ProductInfo;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final MainViewModel viewModel;
    public final CartItem2 cartItem;
    public final Availability availability;
    public final ProductInfo product;

    /**
     * Always builds kind 2, which takes the restore-offer branch.
     */
    public ClickHandler2(MainViewModel viewModel, CartItem2 cartItem, Availability availability, ProductInfo product) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.cartItem = cartItem;
        this.availability = availability;
        this.product = product;
    }
    public ClickHandler2(MainViewModel viewModel, CartItem2 cartItem, ProductInfo product, Availability availability, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.cartItem = cartItem;
        this.product = product;
        this.availability = availability;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The availability subtype must match the kind; a mismatch fails this cast with
                // ClassCastException when the click happens.
                MissingFromCart missing = (MissingFromCart) this.availability;
                int count = missing.count;
                MainViewModel viewModel = this.viewModel;
                ProductInfo product = this.product;
                viewModel.showNoProductInCart(0, count, this.cartItem, product);
                return;
            }
            case 1: {
                Available available = (Available) this.availability;
                int amount = available.toCartAmount;
                MainViewModel.incrementCartItem(this.viewModel, this.cartItem, 0, this.product, amount, 32);
                return;
            }
            default: {
                // The default branch, which covers kind 2 and any other value, needs a
                // CartRestoreOffer and passes its restore source and context state on.
                CartRestoreOffer offer = (CartRestoreOffer) this.availability;
                CartContextState contextState = offer.contextState;
                this.viewModel.askToRestoreCart(offer.restoreSource, this.cartItem, contextState, this.product);
                return;
            }
        }

    }
}
