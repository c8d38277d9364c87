/*
 * Click handler for a product's selection mark on the cart screen. It sets the image's selected
 * state, logs a select or deselect event with the product id, and launches an
 * UncheckedProductsSync on the cart view model's scope.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import kotlin.Pair;

import ru.talvira.app.screens.cart.CartScreen;

public final class ProductSelectionClickListener implements View.OnClickListener {
    public final int mode; // 0 = deselect, otherwise select
    public final ImageView imageView;
    public final CartScreen screen;
    public final long productId;

    public ProductSelectionClickListener(ImageView imageView, CartScreen cartScreen, long productId, int mode) {
        this.mode = mode;
        this.imageView = imageView;
        this.screen = cartScreen;
        this.productId = productId;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CartScreen screen = this.screen;
        ImageView imageView = this.imageView;

        switch (mode) {
            case 0: {
                // The image changes before the sync is launched, so for a moment the mark can show
                // a state the view model has not yet applied.
                imageView.setSelected(false);
                screen.logEvent("deselect product", new Pair[]{new Pair<>("product_id", this.productId)});
                CartViewModel viewModel = screen.getViewModel5();
                // Passes 0 as the last argument, while the select path passes 1; that value is the
                // only difference between the two calls.
                CoroutineBuilders.asyncOnMain(viewModel.getScope(), new UncheckedProductsSync(viewModel, this.productId, null, 0));
                break;
            }
            default: {
                imageView.setSelected(true);
                screen.logEvent("select product", new Pair[]{new Pair<>("product_id", this.productId)});
                CartViewModel viewModel = screen.getViewModel5();
                CoroutineBuilders.asyncOnMain(viewModel.getScope(), new UncheckedProductsSync(viewModel, this.productId, null, 1));
                break;
            }
        }
    }
}
