/*
 * Click handler for the product actions popup, with kind choosing the action: 0 logs a close, 1
 * logs a delete, and any other value logs a search in all pharmacies and applies a cart change.
 * Each branch logs the product id with the popup's screen params and then dismisses the popup.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.talvira.app.App;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.utils.ScreenParams;

public final class PopupActionListener implements View.OnClickListener {
    public final int kind;
    public final ProductActionsPopup popup;
    public final ProductInfo product;

    public PopupActionListener(ProductActionsPopup rightsPopup, ProductInfo productInfo, int kind) {
        this.kind = kind;
        this.popup = rightsPopup;
        this.product = productInfo;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ProductInfo product = this.product;
        ProductActionsPopup popup = this.popup;
        switch (kind) {
            case 0: {
                PropertyInfo[] properties = ProductActionsPopup.PROPERTIES;
                AppCompanion companion = App.companion;
                EventTracker events = Tracking.getEvents();
                ScreenParams params = popup.getScreenState().params;
                events.trackParamsAction(params, "close popup", new Pair[]{new Pair<>("product_id", product.productId)});
                popup.dismiss();
                return;
            }
            case 1: {
                PropertyInfo[] properties = ProductActionsPopup.PROPERTIES;
                AppCompanion companion = App.companion;
                EventTracker events = Tracking.getEvents();
                ScreenParams params = popup.getScreenState().params;
                // This branch only logs and dismisses; it makes no cart change itself.
                events.trackParamsAction(params, "delete popup product", new Pair[]{new Pair<>("product_id", product.productId)});
                popup.dismiss();
                return;
            }
            default: {
                PropertyInfo[] properties = ProductActionsPopup.PROPERTIES;
                AppCompanion companion = App.companion;
                EventTracker events = Tracking.getEvents();
                ScreenParams params = popup.getScreenState().params;
                events.trackParamsAction(params, "search in all pharmacies", new Pair[]{new Pair<>("product_id", product.productId)});
                MainViewModel viewModel = (MainViewModel) popup.viewModel.getValue();
                ScreenState screenState = popup.getScreenState();
                BundleProperty cartParams = popup.cartParams;
                PropertyInfo[] delegated = ProductActionsPopup.PROPERTIES;
                // Reads the cart params through delegated property 0 and the cart context through
                // property 2, wraps the context in ResetContext, and passes both to the view model
                // together with the screen state.
                MainViewModel.applyCartChange(viewModel, screenState, (AddCartParams) cartParams.getValue(popup, delegated[0]), new ResetContext((CartContextState) popup.cartContext.getValue(popup, delegated[2])));
                popup.dismiss();
            }
        }
    }
}
