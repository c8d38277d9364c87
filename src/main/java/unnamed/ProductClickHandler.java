package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.home.HomeScreen;

/**
 * A {@link android.view.View.OnClickListener} for product cards on the home screen that either
 * opens the product details or toggles the favorite state.
 *
 * @param homeScreen    The {@link HomeScreen} instance for callbacks and navigation.
 * @param navigator     The analytics context of the product.
 * @param product       The product data.
 * @param extras        Additional analytics key-value pairs.
 * @param mode          0 = open product detail, any other value = toggle favorite.
 */
public final class ProductClickHandler implements View.OnClickListener {
    public final ProductEventData navigator;
    public final Pair[] extras;
    public final HomeScreen homeScreen;
    public final ProductCardData product;
    public final int mode;

    public ProductClickHandler(HomeScreen homeScreen, ProductEventData navigator, ProductCardData product, Pair[] extras, int mode) {
        this.mode = mode;
        this.homeScreen = homeScreen;
        this.navigator = navigator;
        this.product = product;
        this.extras = extras;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0: track the view, log the tap with merged extras, then open the product
                // details.
                ProductImageLoader productImageLoader = App.c;
                AppServices.getAnalytics().trackProductView(navigator, product.productId);

                // Order is the caller's extras first, then product id, ads flag and
                // favorite-pharmacy flag.
                ItemCollector2 collector = new ItemCollector2(4);
                collector.addAll(extras);
                collector.add(new Pair<>("product_id", product.productId));
                collector.add(new Pair<>("media-listing-priority", product.isAds));
                collector.add(new Pair<>("favorite_pharmacies", product.isInFavoritePharmacy));

                ArrayList items = collector.items;
                Pair[] mergedExtras = (Pair[])items.toArray(new Pair[items.size()]);

                homeScreen.logEvent("product tap", mergedExtras);

                Navigator router = homeScreen.getRouter();
                TargetScreen target = new TargetScreen.ProductDetails(homeScreen.owner, product.productId, null, null, 12, null);
                router.showScreen(target, null);
                break;
            default:
                ProductImageLoader productImageLoader1 = App.c;
                AnalyticsTracker analytics = AppServices.getAnalytics();
                // The new favorite state is the opposite of the current one. Tracking, logging and
                // the view model all receive this new value.
                boolean state = !product.favorite;
                analytics.trackFavorite(navigator, product.productId, state);
                // Passes a copy, so the callee cannot change this handler's extras array.
                homeScreen.logFavoriteToggle(product.productId, product.isAds, state, Arrays.copyOf(extras, extras.length));
                MainViewModel.openOrder(homeScreen.getViewModel(), product.productId, state);
                break;
        }
    }
}
