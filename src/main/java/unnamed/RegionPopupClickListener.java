/*
 * Handles clicks on the region popup's buttons, with kind choosing the action: 0 closes the popup,
 * 1 opens the map for store pickup, and any other value widens the geographic context. Each branch
 * sends an analytics action tagged with the popup's screen params, then does its work and
 * dismisses the popup. Delegated properties are read through RegionPopupDialog.PROPERTIES, where
 * index 0 is the screen params, 1 the product and 2 the amount already in the cart.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.talvira.app.App;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.utils.ScreenParams;

public final class RegionPopupClickListener implements View.OnClickListener {
    /**
     * Set at construction and never reassigned, so an instance always runs the same branch.
     */
    public final int kind;
    public final RegionPopupDialog dialog;

    public RegionPopupClickListener(RegionPopupDialog regionPopupDialog, int i2) {
        this.kind = i2;
        this.dialog = regionPopupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DelegatedProperty[] properties = RegionPopupDialog.PROPERTIES;
                RegionPopupDialog popup = this.dialog;
                AppCompanion appCompanion = App.INSTANCE;
                AnalyticsTracker events = AppServices.getEvents();
                ScreenParams screenParams = (ScreenParams) popup.screenParamsDelegate.getValue(popup, RegionPopupDialog.PROPERTIES[0]);
                Pair[] pairArr = new Pair[1];
                ProductInfo productInfo = (ProductInfo) popup.productDelegate.getValue(popup, RegionPopupDialog.PROPERTIES[1]);
                // The close event carries only the product id.
                pairArr[0] = new Pair<>("product_id", productInfo.productId);
                events.trackParamsAction(screenParams, "close popup", pairArr);
                popup.dismiss();
                break;
            case 1:
                DelegatedProperty[] properties2 = RegionPopupDialog.PROPERTIES;
                RegionPopupDialog popup2 = this.dialog;
                AppCompanion appCompanion2 = App.INSTANCE;
                AnalyticsTracker events2 = AppServices.getEvents();
                ScreenParams screenParams2 = (ScreenParams) popup2.screenParamsDelegate.getValue(popup2, RegionPopupDialog.PROPERTIES[0]);
                Pair[] pairArr2 = new Pair[1];
                // The open-map event carries the current region title.
                pairArr2[0] = new Pair<>("region", popup2.getCurrentContext().getRegionTitle());
                events2.trackParamsAction(screenParams2, "open map", pairArr2);
                MainViewModel mainViewModel = (MainViewModel) popup2.viewModelDelegate.getValue();
                ProductInfo productInfo2 = (ProductInfo) popup2.productDelegate.getValue(popup2, RegionPopupDialog.PROPERTIES[1]);
                // The cart amount is read as a Number and narrowed with intValue before it is
                // passed to the view model.
                int iIntValue = ((Number) popup2.inCartAmountDelegate.getValue(popup2, RegionPopupDialog.PROPERTIES[2])).intValue();
                mainViewModel.openMapForStorePickup(productInfo2, iIntValue);
                popup2.dismiss();
                break;
            default:
                DelegatedProperty[] properties3 = RegionPopupDialog.PROPERTIES;
                RegionPopupDialog popup3 = this.dialog;
                AppCompanion appCompanion3 = App.INSTANCE;
                AnalyticsTracker events3 = AppServices.getEvents();
                ScreenParams screenParams3 = (ScreenParams) popup3.screenParamsDelegate.getValue(popup3, RegionPopupDialog.PROPERTIES[0]);
                Pair[] pairArr3 = new Pair[3];
                pairArr3[0] = new Pair<>("button_type", "expand geo");
                pairArr3[1] = new Pair<>("region", popup3.getCurrentContext().getRegionTitle());
                // geo_level reported for the current cart context
                String geoLevel = "region";
                // City gives "city" and Region keeps "region". A SearchContext is judged by its
                // base context under the same rule, so a search on top of a City context reports
                // "city".
                CartContextState currentContext = popup3.getCurrentContext();
                if (currentContext instanceof CartContextState.City) {
                    geoLevel = "city";
                } else if (!(currentContext instanceof CartContextState.Region)) {
                    if (!(currentContext instanceof CartContextState.SearchContext)) {
                        // Any other context type is reported through ErrorReporter and the click
                        // ends here, with no analytics event, no cart reload and no dismissal.
                        ErrorReporter.report();
                        return;
                    }
                    CartContextState.GeneralContext baseContext = ((CartContextState.SearchContext) currentContext).getBaseContext();
                    if (baseContext instanceof CartContextState.City) {
                        geoLevel = "city";
                    } else if (!(baseContext instanceof CartContextState.Region)) {
                        ErrorReporter.report();
                        return;
                    }
                }
                pairArr3[2] = new Pair<>("geo_level", geoLevel);
                events3.trackParamsAction(screenParams3, "expand geo tap", pairArr3);
                MainViewModel value = (MainViewModel) popup3.viewModelDelegate.getValue();
                CartContextState contextState = popup3.getCurrentContext();
                // The cart reload for the current context is handed to
                // CoroutineBuilders.asyncOnMain with the view model's scope, and then the popup is
                // dismissed.
                ContextFactory contextFactory = new ContextFactory(3);
                CartLoadCoroutine cartLoadCoroutine = new CartLoadCoroutine(value, contextState, contextFactory, null, 1);
                CoroutineBuilders.asyncOnMain(value.getScope(), cartLoadCoroutine);
                popup3.dismiss();
                break;
        }
    }
}
