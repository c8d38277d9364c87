/*
 * Abstract screen model for a product kit: subclasses supply loading by id and by URL, while the
 * constructor wires the shared state. It restores the kit's id, URL and summary from the saved
 * Bundle through delegates, publishes a header built from any saved summary, and then launches
 * loading through the inherited debounced launcher. Four observers react whenever the cart
 * context, favourite screen state, subscribed ids or favourite ids change. toProductItem turns one
 * product summary into a list item using the current cart, favourites and subscriptions.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

import ru.talvira.api.model.ApiKit;
import ru.talvira.api.model.ApiKitSummary;
import ru.talvira.api.model.ApiProductSummary;
import ru.talvira.app.App;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.model.local.ProductOffer;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.utils.EventActionParams;
import ru.talvira.app.utils.ScreenParams;

public abstract class KitViewModel extends Navigator {

    /**
     * Property descriptors indexed 0 kitId, 1 kitUrl, 2 kitSummary; delegates use them as keys
     * into the saved state, and index 2 is read for the summary below.
     */
    public static final PropertyInfo[] kitProperties = new PropertyInfo[] {
            new PropertyReference3(KitViewModel.class, "kitId", "getKitId()J", 0),
            new PropertyReference3(KitViewModel.class, "kitUrl", "getKitUrl()Ljava/lang/String;", 0),
            new PropertyReference3(KitViewModel.class, "kitSummary", "getKitSummary()Lru/talvira/api/model/ApiKitSummary;", 0)
    };

    public abstract Object loadKit(long id, SuspendLambdaTask4 continuation);

    public abstract Object loadKitByUrl(String url, SuspendLambdaTask4 continuation);

    public final MutableState2 loadingState;
    public final MutableState2 summaryState;
    public final MutableState2 pricesState;
    public final StringDelegate summaryDelegate;
    public final StringDelegate urlDelegate;
    /**
     * Volatile so a kit stored by one thread is visible to readers on others.
     */
    public volatile ApiKit kit;

    public KitViewModel(ScreenParams params, Bundle savedInstanceState) {
        super((EventActionParams) params);
        ProductImageLoader imageLoader = App.imageLoader;
        // Every delegate below shares this one storage, so all saved values come from the same
        // savedInstanceState.
        final BundleStorage bundleStorage = new BundleStorage(savedInstanceState);
        InitialState initialState = InitialState.INSTANCE;
        this.loadingState = new MutableState2(initialState);
        this.summaryState = new MutableState2();
        this.pricesState = new MutableState2();
        this.summaryDelegate = new StringDelegate(bundleStorage, 5);
        this.urlDelegate = new StringDelegate(bundleStorage, 6);
        final BundleProperty kitSummaryProperty = new ParamsDelegate(bundleStorage, new ApiKitSummaryCache(), 1);

        // Refresh the screen whenever the cart context, favourites or subscriptions change
        ViewHelpersKt.launchInScope(((AppPreferences) AppServices.getData()).cartContextState, ScopeProvider.getScope(this), new KitStateObserver(this, 0));
        ViewHelpersKt.launchInScope(((AppPreferences) AppServices.getData()).favoriteScreenState, ScopeProvider.getScope(this), new KitStateObserver(this, 1));
        ViewHelpersKt.launchInScope(((AppPreferences) AppServices.getData()).subscribedProductIds.flow, ScopeProvider.getScope(this), new KitStateObserver(this, 2));
        ViewHelpersKt.launchInScope(((AppPreferences) AppServices.getData()).favoriteProductIds.flow, ScopeProvider.getScope(this), new KitStateObserver(this, 3));

        ApiKitSummary summary = (ApiKitSummary) kitSummaryProperty.getValue2(this, kitProperties[2]);
        KitHeader header;
        // When no summary is stored the header gets no title or image; otherwise the summary title
        // is used as direct text along with its image.
        if (summary == null) {
            header = new KitHeader(null, null, 15);
        } else {
            Text title = TextFactory.getDirect(summary.getTitle());
            header = new KitHeader(title, summary.getImage(), 10);
        }
        this.summaryState.setValue(header);
        KitLoadKey loadKey = new KitLoadKey(this, 2);
        SuspendLambdaTask4 loadTask = new SuspendLambdaTask4(this, null, 0);
        DebouncedJobLauncher launcher = (DebouncedJobLauncher) ((LazyInstance) this.launcherLazy).getValue();
        launcher.launch(loadKey, false, loadTask);
    }

    public static ProductItem toProductItem(CartInfo cartInfo, CartContextState cartContext, Set favoriteIds, Set subscribedIds, ApiProductSummary p) {
        ProductInfo info = ApiCityTitle.toProductInfo(p);
        ProductOffer offer = cartInfo.getPrice(info);
        // Product ids are widened to long before the set lookups so they box to Long; an Integer
        // key never equals a Long element. The price is the effective price of the offer the cart
        // gives for this product.
        return new ProductItem(info, offer.getEffectivePrice(), favoriteIds.contains(((long) p.getProductId())), subscribedIds.contains(((long) p.getProductId())), MiscProviders.createDeliveryStateDefault(cartInfo, cartContext, info.productId, offer, 0, 48), cartContext.getFavoritePharmaciesAmount(), cartContext.getAvgPriceContext());
    }
}
