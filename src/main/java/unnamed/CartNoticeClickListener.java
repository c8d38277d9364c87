/*
 * Handles clicks on a cart product card's "more info" notice, with one class serving both
 * directions. Each click first logs a "more info notice tap" event naming the screen's current
 * method key as the tab, with action "fold" or "unfold". It then swaps which card views are shown.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.talvira.app.screens.cart.CartScreen;

public final class CartNoticeClickListener implements View.OnClickListener {
    public final CartScreen screen;
    public final ProductCardBinding binding;
    // 0 folds the notice, any other value unfolds it
    public final int variant;

    public CartNoticeClickListener(CartScreen cartScreen, ProductCardBinding productCardBinding, int i) {
        this.variant = i;
        this.screen = cartScreen;
        this.binding = productCardBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        ProductCardBinding productCardBinding = this.binding;
        CartScreen cartScreen = this.screen;
        switch (i) {
            case 0:
                cartScreen.logEvent("more info notice tap", new Pair[]{new Pair("tab", cartScreen.getMethodKey()), new Pair("action", "fold")});
                // Folding shows only the stock view; price and footer become GONE (8), so they
                // take no layout space.
                productCardBinding.stockView.setVisibility(0);
                productCardBinding.priceView.setVisibility(8);
                productCardBinding.footerLayout.setVisibility(8);
                return;
            default:
                cartScreen.logEvent("more info notice tap", new Pair[]{new Pair("tab", cartScreen.getMethodKey()), new Pair("action", "unfold")});
                productCardBinding.priceView.setVisibility(0);
                // Unfolding hides stock as INVISIBLE (4), which keeps its space, while price and
                // footer become VISIBLE (0).
                productCardBinding.stockView.setVisibility(4);
                productCardBinding.footerLayout.setVisibility(0);
                return;
        }
    }
}
