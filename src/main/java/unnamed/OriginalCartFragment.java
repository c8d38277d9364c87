/*
 * View model for the map that rebuilds the map's base cart from each cart response for as long as
 * the originalCart flag stays true. It keeps the available pickup products that are not unchecked,
 * stores them as a MapCart and reloads the visible region. Replacing a cart item through
 * onCartItemReplaced sets the flag to false, after which cart responses are ignored. Map actions
 * posted through postMapAction run on a DebouncedJobLauncher that is created lazily and bound to
 * the view-model scope.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ru.talvira.api.model.ApiCartProduct;
import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.api.model.ApiUserCartResponse;
import ru.talvira.app.App;
import ru.talvira.app.api.DataModelExtKt;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.screens.pharmacies.MapCart;

public final class OriginalCartFragment extends MapViewModel {

    /**
     * Holds the single originalCart property reference, which is the key for every read and write
     * of originalCartPref.
     */
    public static final KProperty[] PROPERTIES;

    /** The view-model factory MapV2Screen asks for (`OriginalCartFragment.Companion::Factory`). */
    public static final class Companion {
        public static final ViewModelProvider.Factory Factory;

        static {
            final InitializerViewModelFactoryBuilder chainBuilder = new InitializerViewModelFactoryBuilder();
            chainBuilder.addInitializer(Reflection.getOrCreateKotlinClass(OriginalCartFragment.class), extras -> {
                // With no default arguments, the view model gets an empty Bundle instead of null.
                final Bundle bundle = extras.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                return new OriginalCartFragment(bundle != null ? bundle : new Bundle(), SavedStateHandleSupport.createSavedStateHandle(extras));
            });
            Factory = chainBuilder.build();
        }
    }

    public final Lazy mapActionLauncher;
    public final BooleanPreference originalCartPref;

    static {
        PROPERTIES = new KProperty[] { new MutablePropertyReference1Impl(OriginalCartFragment.class, "originalCart", "getOriginalCart()Z", 0) };
    }

    public OriginalCartFragment(final Bundle bundle, final SavedStateHandle screenScope) {
        super(false, bundle, screenScope);
        // Built on the first postMapAction, so a view model that never posts an action never
        // creates a launcher.
        this.mapActionLauncher = LazyKt.lazy(() -> new DebouncedJobLauncher(ViewModelKt.getViewModelScope(this)));
        final StateStore holder = this.getStore();
        this.originalCartPref = new BooleanPreference(holder, holder.getOwner(), true);
        // Every cart emission is handed to onCartResponse, collected in this view model's scope.
        this.collectIn(App.getData().getCartFlow(), this.scopeOf(this), (response, continuation) -> {
            this.onCartResponse((ApiUserCartResponse) response);
            return Unit.INSTANCE;
        });
    }

    /**
     * While the map still shows the original cart, a new cart response replaces the map cart with
     * its checked pickup products.
     */
    private void onCartResponse(final ApiUserCartResponse response) {
        // Nothing happens for a null response or once the flag is false.
        if (response == null || !((Boolean) this.originalCartPref.getValue(this, PROPERTIES[0]))) {
            return;
        }
        // With no cart context, no product counts as unchecked.
        final Set<Long> uncheckedIds = response.getCartContext() != null ? response.getCartContext().getUncheckedProductIds() : null;
        if (response.getPickupProducts() == null) {
            return;
        }
        // LinkedHashMap keeps the response order. A product id that appears twice overwrites its
        // ProductInfo but adds a second request item. Example: A (id 1, count 2) and B (id 2,
        // count 1) with id 2 unchecked give the single item (1, 2).
        final LinkedHashMap<Long, ProductInfo> products = new LinkedHashMap<>();
        final List<ApiCartRequestItem> items = new ArrayList<>();
        for (final ApiCartProduct item : response.getPickupProducts().getAvailable()) {
            final long productId = item.getProduct().getProductId();
            if (uncheckedIds != null && uncheckedIds.contains(productId)) {
                continue;
            }
            products.put(productId, DataModelExtKt.toProductInfo(item.getProduct()));
            items.add(new ApiCartRequestItem(productId, item.getCount()));
        }
        // An empty list builds no MapCart, so the current cart is kept. An identical cart causes
        // no relayout.
        if (items.isEmpty() || items.equals(this.getCartCache().getRequestItems())) {
            return;
        }
        this.getCartCache().setBaseCart(new MapCart(products, items));
        this.reloadVisibleRegion();
    }

    @Override
    public final void postMapAction(final Function1 function1) {
        DebouncedJobLauncher.launch((DebouncedJobLauncher) this.mapActionLauncher.getValue(), null, function1, 3);
    }

    @Override
    public final void onCartItemReplaced(final UpdateCartItemEvent update) {
        // The flag is cleared after the base class handles the replacement, so later cart
        // responses stop replacing the map cart.
        super.onCartItemReplaced(update);
        final KProperty property = OriginalCartFragment.PROPERTIES[0];
        this.originalCartPref.setValue(this, property, false);
    }
}
