/*
 * Handles a pickup tap in a promotion's product list. It logs the tap, records the product in
 * history, and sends add-to-cart and begin-checkout analytics for one unit. It then launches a
 * pickup tracking task and opens the store-picking map for that product. The map is filtered to
 * the promotion's partner when the current promotion has one.
 */
package unnamed;

import java.util.Set;

import kotlin.Pair;

import ru.talvira.api.model.ApiPartnerSummary;
import ru.talvira.api.model.ApiPromotion;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.screens.promotions.PromotionProductListScreen;

public final class PromotionProductClickHandler extends CartListenerAdapter {
    public final PromotionProductListScreen screen;

    public PromotionProductClickHandler(PromotionProductListScreen screen, Analytics analytics, AnalyticsTracker2 tracker, MainViewModel mvmInit, ScreenGroup screenGroup) {
        super(analytics, tracker, mvmInit, screenGroup);
        this.screen = screen;
    }

    @Override
    public final void onItemAdded(int shopId, int priceRegular, CartItem2 item, ProductInfo product) {
        Pair[] pairs = new Pair[3];
        // This favorite flag comes from the product itself, while the check below uses the stored
        // favorite product ids.
        pairs[0] = new Pair<>("favorite_pharmacies", product.isInFavoritePharmacy);
        pairs[1] = new Pair<>("source", "product");
        pairs[2] = new Pair<>("pickup_type", "regular pharmacies");
        PromotionProductListScreen screen = this.screen;
        screen.logEvent("pickup tap", pairs);

        long productId = product.productId;
        AppComponents.getCore().getProductHistory().add(productId);
        Analytics analytics = this.analytics;
        analytics.trackAddToCart(product, 1);
        analytics.trackBeginCheckout(product, 1);

        ApiPromotion apiPromotion = (ApiPromotion) screen.getViewModel2().promotion.current();

        ApiPartnerSummary partner;

        TargetScreen.MapStorePicking.MapInitMode mapInitMode;
        // A null promotion, or a promotion without a partner, leaves mapInitMode null, so no
        // partner filter reaches the picking target.
        if (apiPromotion != null && (partner = apiPromotion.getPartner()) != null) {
            mapInitMode = TargetScreen.MapStorePicking.MapInitMode.Companion.WithPartnerFilter(partner.getPartnerId());
        } else {
            mapInitMode = null;
        }

        ScreenKind screenKind = ScreenKind.Listing;
        Set favoriteProductIds = ((AppPreferences) AppComponents.getProvider()).getFavoriteProductIds2();
        // A null favorites set counts as not favorite; contains boxes productId to Long, so the
        // set must hold Long ids to match.
        boolean isFavorite = favoriteProductIds != null && favoriteProductIds.contains(productId);

        AnalyticsTracker2 tracker = this.tracker;
        tracker.launch(new PickupTrackingTask(tracker, screenKind, productId, isFavorite, 1, null));

        // Quantity 1 matches the single unit reported to analytics above.
        TargetScreen.MapStorePicking picking = new TargetScreen.MapStorePicking(productId, 1, mapInitMode);
        Navigator navigator = this.navigationHost.getNavigator();
        navigator.showScreen(picking, null);
    }
}
