/*
 * Routes cart add and remove events to the main view model. Each event passes on the item's
 * position, its event data, the product and the current cart item count. The first constructor
 * also rejects a null view model or group through getClass calls. The second constructor only
 * passes its four shared arguments to the base class.
 */
package unnamed;

import ru.talvira.app.model.local.ProductInfo;

public class CartListenerAdapter extends CartBaseListener implements CartListener {

    public CartListenerAdapter(AnalyticsTracker tracker, AnalyticsTracker2 analyticsTracker2, MainViewModel viewModel, ScreenGroup group) {
        super(tracker, analyticsTracker2, viewModel, group);
        viewModel.getClass();
        group.getClass();
    }

    @Override
    public void onItemAdded(int position, int cartItemsCount, ProductEventData item, ProductInfo product) {
        // Each getClass call throws NullPointerException early when item or product is null,
        // before the view model is touched.
        item.getClass();
        product.getClass();
        MainViewModel.incrementCartItem(this.viewModel, item, position, product, cartItemsCount, 48);
    }

    @Override
    public void onItemRemoved(int position, int cartItemsCount, ProductEventData item, ProductInfo product) {
        item.getClass();
        product.getClass();
        MainViewModel.decrementCartItem(this.viewModel, item, position, product, cartItemsCount, 16);
    }

    public CartListenerAdapter(AnalyticsTracker tracker, AnalyticsTracker2 analyticsTracker2, MainViewModel viewModel, ScreenGroup group, int defaultsMask) {
        super(tracker, analyticsTracker2, viewModel, group);
    }
}
