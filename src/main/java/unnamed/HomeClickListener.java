/*
 * Handles taps on the home screen: one listener class serves several buttons, picked by the action
 * id given at construction. Most actions log an event and navigate through the screen. One action
 * instead turns off the referral banner setting and drops placeholder items from the view model's
 * list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.logic.navigation.TargetScreens;
import ru.talvira.app.screens.home.HomeScreen;

public final class HomeClickListener implements View.OnClickListener {

    // Selects which home screen action this listener performs
    public final int actionId;

    /**
     * Screen used for logging, navigation, its router and its view model.
     */
    public final HomeScreen screen;

    public HomeClickListener(HomeScreen screen, int actionId) {
        this.actionId = actionId;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        HomeScreen thisScreen = this.screen;

        switch(this.actionId) {
            case 0:
                // The header tap is reported to the analytics service before navigating.
                AppServices.getAnalytics().trackClick(ScreenKey.Header);
                thisScreen.navigateTo(new TargetScreen.HomeSelectLocation(null, 1, null), null);
                return;
            case 1:
                // Actions 1 and 2 open the same search screen; only action 2 logs a search tap
                // first.
                thisScreen.navigateTo(TargetScreens.homeSearchScreen, null);
                return;
            case 2:
                thisScreen.logEvent("search tap");
                thisScreen.navigateTo(TargetScreens.homeSearchScreen, null);
                return;
            case 3:
                // Navigates through the router directly instead of through navigateTo.
                thisScreen.getRouter().navigate(TargetScreen.Feed.INSTANCE);
                return;
            case 4:
                thisScreen.logEvent("barcode tap");
                thisScreen.navigateTo(TargetScreen.ProductScan.INSTANCE, null);
                return;
            case 5:
                thisScreen.logEvent("Share promocode tap", new Pair<>("source", "promocode banner"));
                thisScreen.navigateTo(TargetScreen.SharePersonalPromocode.INSTANCE, null);
                return;
            case 6:
                HomeViewModel viewModel = thisScreen.getViewModel();
                AppSettings settings = (AppSettings) AppServices.getSettings();
                // Stores false in the referral banner setting before the list is edited.
                settings.shouldShowReferralBanner.setValue(settings, AppSettings.delegatedProperties[59], Boolean.FALSE);
                MutableState items = viewModel.items;
                List listValue = (List)items.getValue();
                ArrayList filteredItems = null;
                
                // A null list is written back as null. Otherwise a new list is built, and the
                // stored one is not modified.
                if (listValue != null) {
                    Iterable iterableValue = (Iterable)listValue;
                    filteredItems = new ArrayList();
                    for (Object item : iterableValue) {
                        Object it = item;
                        // Only placeholder items are dropped; for example, [A, placeholder, B]
                        // becomes [A, B].
                        if (!(it instanceof PlaceholderItem)) {
                            filteredItems.add(it);
                        }
                    }
                }
                items.setValue(filteredItems);
                return;
            default:
                thisScreen.logEvent("update app tap");
                // Reached for any action id outside 0 to 6. The flag is set on the screen before
                // navigating to the market.
                thisScreen.updateRequired = true;
                thisScreen.getRouter().navigate(TargetAction.OpenMarket.INSTANCE);
                return;
        }
    }
}
