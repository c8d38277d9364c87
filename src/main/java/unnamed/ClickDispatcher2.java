/*
 * A single click listener serving many screens, which picks its behaviour from the integer action
 * fixed at construction. Each case casts target and payload to the types it expects, then mostly
 * logs an analytics event and navigates, dismisses a dialog, or passes the tapped item to a
 * callback. Callers must pair each action with matching target and payload types, or the click
 * fails with a ClassCastException. Action values that have no case here reach the default branch
 * and are handled as a product-review tap.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiBanner;
import ru.talvira.api.model.ApiCartDiscountRules;
import ru.talvira.api.model.ApiDiscountCard;
import ru.talvira.api.model.ApiOrderList;
import ru.talvira.api.model.ApiPartnerSummary;
import ru.talvira.api.model.ApiPromotionSummary;
import ru.talvira.app.MainUI;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.logic.navigation.TargetScreens;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.cart.PickupConfirmScreen;
import ru.talvira.app.screens.home.HomeScreen;
import ru.talvira.app.screens.menu.MenuScreen;
import ru.talvira.app.screens.order.OrderListScreen;
import ru.talvira.app.ui.bottomsheet.PriceFilterBottomSheet;

public final class ClickDispatcher2 implements View.OnClickListener
{
    /**
     * Chooses the switch branch in onClick and stays fixed for the listener's lifetime.
     */
    public final int action;
    /**
     * The object the action acts on, such as a screen, controller, dialog, binding or view. Each
     * case casts it to its own type.
     */
    public final Object target;
    /**
     * The tapped item or extra argument, also cast per case. In case 23 the roles flip: target is
     * the icon and payload is the screen.
     */
    public final Object payload;

    public ClickDispatcher2(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view)
    {
        int action = this.action;
        Object target = this.target;
        Object payload = this.payload;
        switch (action) {
            case 0: {
                HomeScreen this_ = (HomeScreen) target;
                MoreItem item = (MoreItem) payload;
                NavigateTarget onClick = item.onClick;
                // The item's own event name and params are logged before navigating to its target.
                this_.trackEvent(onClick.clickEventName, onClick.params);
                this_.navigateTo(item.onClick.target, null);
                return;
            }
            case 1: {
                HomeScreen this_ = (HomeScreen) target;
                ApiOrderList item = (ApiOrderList) payload;
                // Only the status pair is logged here, whereas case 16 also logs order_id.
                this_.logEvent("Order details tap", MiscProviders.orderStatusPair(item.getStatus()));
                this_.navigateTo(new TargetScreen.OrderDetail(item.getOrderId(), false), null);
                return;
            }
            case 2: {
                HomeScreen this_ = (HomeScreen) target;
                HomeActionItem item = (HomeActionItem) payload;
                // The event name is the item name with " tap" appended, so a name "X" is logged as
                // "X tap".
                String eventName = CommonUtils.concat(item.name, " tap");
                // The params collection is copied into an array for the varargs logEvent call.
                Pair[] params = (Pair[]) ((Collection) item.params).toArray(new Pair[0]);
                this_.logEvent(eventName, params);
                ((AppPreferences) AppServices.getData()).markHomeActionUsed();
                this_.getRouter().openTarget(item.target);
                return;
            }
            case 3: {
                HomeScreen this_ = (HomeScreen) target;
                ApiBanner item = (ApiBanner) payload;
                BannerStats stats = AppServices.getBannerStats();
                BannerPlacement placement = BannerPlacement.AppsPromotionsBanner;
                // The click is reported through stats.launch with the AppsPromotionsBanner
                // placement and the "click" label, then the banner URL is opened.
                stats.launch(new BannerEventTask(placement, item, "click", stats, null));
                this_.openDeepLink(item.getUrl());
                return;
            }
            // cases 4, 5, 6 (card row tap, card type tap, own card type search): their bodies are in LoyaltyCardListScreen and LoyaltyCardTypeListScreen.
            case 7: {
                MainUI this_ = (MainUI) target;
                String item = (String) payload;
                AppScreen screen = this_.getNavigator().getTopScreen();
                // getTopScreen can return null, in which case nothing is logged but the task still
                // launches.
                if (screen != null) {
                    screen.logEvent(item);
                }
                // MainUiTask is started in the UI scope of MainUI.
                MainUiTask task = new MainUiTask(this_, null, 1);
                CoroutineLaunchers.launchInUi(this_.getUiScope(), task);
                return;
            }
            case 8: {
                MainUI this_ = (MainUI) target;
                CartContextState item = (CartContextState) payload;
                // Navigation happens only when the network monitor does not report Offline, so
                // taps while offline do nothing.
                if (((NetworkStatus) ((StateHolder) this_.getViewModel().networkMonitor.status).getValue() == NetworkStatus.Offline ? 1 : 0) == 0) {
                    // FavoritesSearch opens the Favorites tab, PartnerSearch opens the partner's
                    // details in the Home tab, and any other cart context is ignored.
                    if (item instanceof CartContextState.FavoritesSearch) {
                        this_.getNavigator().openInTab(
                            ScreenGroup.Favorites,
                            true,
                            true,
                            TargetScreen.Favorites.INSTANCE,
                            new IndexedLambda(29),
                            new ContextFactory(this_, 0)
                        );
                    } else if (item instanceof CartContextState.PartnerSearch) {
                        long partnerId = ((CartContextState.PartnerSearch) item).getPartner().getPartnerId();
                        Navigator.openInTabWithDefaults(this_.getNavigator(), ScreenGroup.Home, false, true, new TargetScreen.PartnerDetails(partnerId, null, 2, null), new PartnerIdLambda(partnerId, 2), new ContextFactory(this_, 1), 2);
                    }
                }
                return;
            }
            case 9: {
                CartItemsController this_ = (CartItemsController) target;
                PharmacyItem item = (PharmacyItem) payload;
                // The tapped item is forwarded unchanged to the controller's callbacks.
                this_.callbacks.onItemClick(item);
                return;
            }
            case 10: {
                CartItemsController this_ = (CartItemsController) target;
                PharmacyOffer item = (PharmacyOffer) payload;
                // The offer is turned into a cart request before being handed to onAddToCart.
                this_.callbacks.onAddToCart(item.toCartRequest());
                return;
            }
            case 11: {
                Binding this_ = (Binding) target;
                MapPriceOnlyFilterDialog item = (MapPriceOnlyFilterDialog) payload;
                // The first and second slider values become min and max. A slider with fewer than
                // two values would throw here.
                List<Float> values = this_.priceSlider.getValues();
                // The float-to-int cast drops the fraction, so 149.9 becomes 149.
                int min = (int) ((Number) values.get(0)).floatValue();
                int max = (int) ((Number) values.get(1)).floatValue();
                // The result with the new price range is sent before the dialog is dismissed.
                MapFilterHelpers.sendFilterResult(item, item.copyWithPriceRange(min, max));
                item.dismiss();
                return;
            }
            case 12: {
                ActionSheetDialog this_ = (ActionSheetDialog) target;
                ActionSheetItem item = (ActionSheetItem) payload;
                // The sheet is dismissed first, so the item's action runs with the sheet already
                // dismissed.
                this_.dismiss();
                item.action.invoke();
                return;
            }
            case 13:
                ((MenuScreen) target).onMenuItemClick(((MenuEntryItem) payload).entry);
                return;
            case 14:
                ((MenuScreen) target).onMenuItemClick(((MenuGroupItem) payload).entry);
                return;
            case 15: {
                ClickableItem this_ = (ClickableItem) target;
                ItemClickHandler item = (ItemClickHandler) payload;
                // clickFilter is optional and can veto a click. A false result swallows it, and a
                // null filter lets every click through.
                Function1 clickFilter = this_.clickFilter;
                if (clickFilter != null) {
                    if (!((Boolean) clickFilter.invoke(view)).booleanValue()) {
                        return;
                    }
                }
                // The handler receives the item's value, not the view.
                item.onItemClick(this_.value);
                return;
            }
            case 16: {
                OrderListScreen screen = (OrderListScreen) target;
                ApiOrderList orderList = (ApiOrderList) payload;
                screen.logEvent(
                    "Order details tap",
                    new Pair("order_id", orderList.getOrderId()),
                    MiscProviders.orderStatusPair(orderList.getStatus())
                );
                // Unlike case 1, this screen's log also carries order_id before it opens the same
                // OrderDetail target.
                screen.navigateTo(new TargetScreen.OrderDetail(orderList.getOrderId(), false), null);
                return;
            }
            // case 17: the promotion tap on the partner details screen lives in PartnerDetailsScreen (promotions row).
            // case 18: "search in network" lives in PartnerDetailsScreen.searchInNetwork.
            // case 19: the review sort row's tap (sort selector) lives in menu/PartnerReviewListScreen (showBottomSheetSelector).
            case 20: {
                AprilRulesFragment2 this_ = (AprilRulesFragment2) target;
                OfferChoice info = (OfferChoice) payload;
                // The chosen key and value are sent as the result before the dialog closes.
                MapFilterHelpers.sendOfferResult(this_, info.key, info.value);
                this_.dismiss();
                return;
            }
            case 21: {
                PartnerReviewActions this_ = (PartnerReviewActions) target;
                ApiPartnerSummary item = (ApiPartnerSummary) payload;
                // The partner summary is passed whole to the review list target.
                this_.screen.navigateTo(new TargetScreen.PartnerReviewList(item), null);
                return;
            }
            case 22: {
                PickupConfirmScreen this_ = (PickupConfirmScreen) target;
                ApiCartDiscountRules item = (ApiCartDiscountRules) payload;
                // Logs the event, then asks for confirmation. Only a confirm runs DeferredAction2
                // with action 25 on this screen and the rules.
                this_.logEvent("reset promocode window");
                Object[] formatArgs = new Object[0];
                Text title = TextFactory.resource(2131952005, formatArgs);
                Text confirmText = TextFactory.resource(2131953423);
                // The confirm text comes from resources and the decline label is the dialog's
                // default decline text.
                AlertDialogs.show(this_, title, null, confirmText, ConfirmDialog.DEFAULT_DECLINE_TEXT, new DeferredAction2(25, this_, item), 50);
                return;
            }
            case 23: {
                ImageView imageView = (ImageView) target;
                PickupConfirmScreen this_ = (PickupConfirmScreen) payload;
                String eventName;
                // The rotation sign encodes the current state. A negative rotation means the info
                // is showing, so the tap logs "hide", and otherwise it logs "see".
                if (imageView.getRotation() < 0.0F) {
                    eventName = "hide drugstore info";
                } else {
                    eventName = "see drugstore info";
                }
                this_.logEvent(eventName);
                View drugstoreInfo = ((PickupConfirmBinding) this_.getBinding()).drugstoreInfo;
                // A positive rotation shows the info (VISIBLE, 0) and any other value hides it
                // (GONE, 8).
                boolean expanded = imageView.getRotation() > 0.0F;
                int visibility;
                if (expanded) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                drugstoreInfo.setVisibility(visibility);
                // Negating the rotation, for example 90 to -90, makes the next tap take the
                // opposite branch.
                imageView.setRotation(-1.0F * imageView.getRotation());
                // Action 28 is posted to the view's message queue, so it runs after this click
                // handling completes.
                view.post(new DispatchRunnable2(this_, 28));
                return;
            }
            case 24: {
                PickupConfirmScreen this_ = (PickupConfirmScreen) target;
                String item = (String) payload;
                // The payload string is passed as the referral promo rules target's argument.
                this_.navigateTo(new TargetScreen.ReferralPromoRules(item), null);
                return;
            }
            // case 25: screens.prescription's PrescriptionAnalogListScreen product tap (another version, out of the build); the program's prescriptions are screens/profile's PrescriptionAnalogListScreen.
            // case 26: screens.prescription's PrescriptionListScreen row tap (another version, out of the build); the program's prescriptions are screens/profile's PrescriptionListScreen.
            case 27: {
                PriceFilterBottomSheet this_ = (PriceFilterBottomSheet) target;
                PriceFilterBinding bnd = (PriceFilterBinding) payload;
                // Boxed zero used with nullIfEqual, so an entry of 0 is treated like an empty
                // field.
                Integer zero = 0;
                BottomSheetPane pane = this_.getBottomSheetPane();
                int minPrice = this_.minPrice;
                int maxPrice = this_.maxPrice;
                // Focus is cleared from the pane before the inputs are read.
                pane.clearFocus();
                Editable minText = bnd.minInput.getText();
                Integer minValue;
                // An empty field, non-numeric text or 0 leaves minValue null, and the minimum then
                // falls back to minPrice.
                if (minText != null) {
                    String minString = NumberFormatter.normalize(minText).toString();
                    if (minString != null) {
                        Integer parsed = StringsKt.toIntOrNull(minString);
                        if (parsed != null) {
                            minValue = (Integer) BadgeFormatter.nullIfEqual(parsed, zero);
                        } else {
                            minValue = null;
                        }
                    } else {
                        minValue = null;
                    }
                } else {
                    minValue = null;
                }
                int newMin;
                if (minValue == null) {
                    newMin = minPrice;
                } else {
                    // A typed value is clamped into [minPrice, maxPrice]. With limits 100..900, an
                    // entry of 50 becomes 100.
                    newMin = BadgeFormatter.coerceIn(minValue, minPrice, maxPrice);
                }

                Editable maxText = bnd.maxInput.getText();
                Integer maxValue = null;
                // Parsed the same way as the minimum. With limits 100..900, an entry of 2000
                // becomes 900.
                if (maxText != null) {
                    String maxString = NumberFormatter.normalize(maxText).toString();
                    if (maxString != null) {
                        Integer parsed = StringsKt.toIntOrNull(maxString);
                        if (parsed != null) {
                            maxValue = (Integer) BadgeFormatter.nullIfEqual(parsed, zero);
                        }
                    }
                }
                int newMax;
                if (maxValue == null) {
                    newMax = maxPrice;
                } else {
                    newMax = BadgeFormatter.coerceIn(maxValue, minPrice, maxPrice);
                }
                // If the minimum exceeds the maximum, the maximum is raised to it, so entries 700
                // and 300 give 700..700.
                if (newMin > newMax) {
                    newMax = newMin;
                }
                // The chosen range is stored on the sheet even when the listener is not called.
                this_.currentMin = newMin;
                this_.currentMax = newMax;
                // The listener fires only when the range differs from the values the sheet opened
                // with.
                if (this_.initialMin != newMin || this_.initialMax != newMax) {
                    // A bound equal to its limit is passed as null, so with limits 100..900 the
                    // range 100..500 gives priceFrom null and priceTo 500.
                    Integer priceFrom = (Integer) BadgeFormatter.nullIfEqual(newMin, minPrice);
                    Integer priceTo = (Integer) BadgeFormatter.nullIfEqual(this_.currentMax, maxPrice);
                    this_.listener.invoke(this_.filter.applyPrice(priceFrom, priceTo));
                }
                return;
            }
            // case 28: product_filter/ProductFiltersScreen's by-receipt toggle (CatalogFiltersPresenter; another version, out of the build); the program's filters are catalog/ProductFiltersScreen.
            default: {
                // Every action value without its own case lands here, so target must be a
                // ProductReviewActions and payload a ProductInfo.
                ProductReviewActions this_ = (ProductReviewActions) target;
                ProductInfo item = (ProductInfo) payload;
                this_.screen.navigateTo(new TargetScreen.ProductReviews(ScreenGroup.Home, item.productId), null);
            }
        }
    }
}
