/*
 * Click handler for a cart quantity button that either removes one unit of a product or adds one
 * through MainViewModel, chosen by the action given at construction. Action 0 takes the removal
 * path, which launches a RemoveFromCartJob on the view model's scope; every other value
 * increments.
 */
package unnamed;

import android.view.View;

import java.util.Currency;

import ru.talvira.app.model.local.LocalProduct;

public final class CartQuantityClickListener implements View.OnClickListener {
    public final int action;
    public final MainViewModel cartPresenter;
    public final ProductEventData cartItem;
    public final int quantity;
    public final LocalProduct product;

    public CartQuantityClickListener(MainViewModel mainViewModel, ProductEventData productEventData, int quantity, LocalProduct product, int action) {
        this.action = action;
        this.cartPresenter = mainViewModel;
        this.cartItem = productEventData;
        this.quantity = quantity;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int current = this.quantity;
                Currency currency = CurrencyConstants.defaultCurrency;
                // Caps the amount to remove at 1: quantity 3 gives 1, quantity 1 gives 1, quantity
                // 0 gives 0.
                int coerceAtMost = current > 1 ? 1 : current;
                MainViewModel mainViewModel = this.cartPresenter;
                // Fails with NullPointerException here if the view model or product is missing,
                // before any event or job starts.
                mainViewModel.getClass();
                LocalProduct product = this.product;
                product.getClass();
                // True only when the quantity is 1 or less, so the analytics "delete from cart"
                // event fires just when the removal empties the line; with quantity 3 only the
                // removal job runs.
                if (current == coerceAtMost) {
                    MainViewModel.sendProductEvent(this.cartItem.screenParams, "delete from cart", product, coerceAtMost);
                }
                CoroutineBuilders.asyncOnMain(mainViewModel.getViewModelScope(), new RemoveFromCartJob(mainViewModel, product, coerceAtMost, false, this.cartItem, CartButton.DecrementButton, EventType.Click, null));
                break;
            }
            default:
                // Adds one unit; the view model gets the current quantity and the product along
                // with the item's event data.
                MainViewModel.incrementCartItem(this.cartPresenter, this.cartItem, this.quantity, this.product, 1, 32);
                break;
        }
    }
}
