/*
 * Handles clicks on favourite and cart rows for several screens; the type fixed at construction
 * decides how owner and extra are cast and what the click does. Each branch combines the owner
 * screen, an extra payload (screen params, a product or a pharmacy) and a numeric id. Branches log
 * analytics events before asking a view model or router to act: removing a pharmacy from
 * favourites, opening analogs of a cart product, opening a favourite product, or restoring a
 * pharmacy to favourites and selecting it.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.talvira.api.model.ApiFavoritePharmacy;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.cart.CartScreen;
import ru.talvira.app.screens.favorites.FavoritesScreen;
import ru.talvira.app.screens.pharmacies.AMapV2Screen;
import ru.talvira.app.utils.ScreenParams;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object extra;
    public final long itemId;

    /**
     * Both constructors fill the same fields and differ only in argument order; the caller must
     * pass owner and extra objects whose types match the chosen type, or onClick throws
     * ClassCastException.
     */
    public ClickListener(AppScreen appScreen, long j, Object obj, int i) {
        this.type = i;
        this.owner = appScreen;
        this.itemId = j;
        this.extra = obj;
    }

    public ClickListener(Object obj, Object obj2, long j, int i) {
        this.type = i;
        this.owner = obj;
        this.extra = obj2;
        this.itemId = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                long j = this.itemId;
                AMapV2Screen aMapV2Screen = (AMapV2Screen) this.owner;
                ScreenParams screenParams = (ScreenParams) this.extra;
                // The event carries the id under pharmacy_id before the view model is asked to
                // confirm the removal, with true passed as the flag argument.
                ServiceLocator.INSTANCE.getEvents().trackParamsAction(screenParams, "remove pharmacy from favorites", new Pair[]{new Pair("pharmacy_id", Long.valueOf(j))});
                aMapV2Screen.getViewModel().confirmFavoritePharmacy(aMapV2Screen, j, true, null);
                break;
            // case 1: the product favourite toggle lives in screens/product/AProductDetailsScreen (onFavoriteClick / onGridFavoriteClick).
            case 2:
                long j3 = this.itemId;
                CartScreen cartScreen = (CartScreen) this.owner;
                ProductInfo product = (ProductInfo) this.extra;
                // The analogs list is opened with the cart screen's origin, the clicked id and the
                // product's bare title.
                cartScreen.getRouter().navigateTo(new TargetScreen.AnalogsProductList(cartScreen.origin, j3, product.getBareTitle()));
                break;
            case 3:
                long j4 = this.itemId;
                FavoritesScreen favoritesScreen = (FavoritesScreen) this.owner;
                ProductInfo product2 = (ProductInfo) this.extra;
                AnalyticsTracker analytics = ServiceLocator.INSTANCE.getAnalytics();
                ProductEventData eventData = (ProductEventData) favoritesScreen.favoritesStore.getValue();
                // The job is built from the favorites store's value at click time; the toggle is
                // logged with the product's ads flag before the product is opened.
                analytics.runInScope(new RemoveFavoriteJob(analytics, eventData, j4, null, 1));
                favoritesScreen.logFavoriteToggle(j4, product2.isAds(), true, new Pair[0]);
                favoritesScreen.getViewModel().openProduct(j4, false);
                break;
            default:
                long j5 = this.itemId;
                FavoritesScreen pharmaciesScreen = (FavoritesScreen) this.owner;
                ApiFavoritePharmacy pharmacy = (ApiFavoritePharmacy) this.extra;
                pharmaciesScreen.logEvent("return pharmacy to favorites", new Pair[]{new Pair("pharmacy_id", Long.valueOf(j5))});
                // The favourite flag for this id is set back to true in the favorites model before
                // the pharmacy is selected.
                BadgeFormatter.update(pharmaciesScreen.getFavoritesModel().favorites, new FavoriteFlagUpdate(j5, true, 1));
                // 96: default-argument mask
                AppViewModel.selectPharmacy(pharmaciesScreen.getViewModel(), pharmaciesScreen.params, pharmacy.getId(), pharmacy.getHasPickup() && pharmacy.getHasExtendedPickup() ? PickupKind.AnyPickup : pharmacy.getHasPickup() ? PickupKind.OnlyExpressPickup : PickupKind.Other, false, pharmacy.getPickupOnly(), null, 96);
                break;
        }
    }
}
