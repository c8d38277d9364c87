/*
 * Base screen model for paged product search, where subclasses supply the search request through
 * buildSearch. It keeps observable state for the product list, the header load state and the
 * query. It lazily creates its search launcher, filter state and count loader, and restores saved
 * values from a bundle. loadProducts either resets to the first page or continues from cachedPage,
 * then launches a LoadProductsPage job with the current filter through the debounced launcher.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import ru.talvira.api.model.ApiProductSearch;
import ru.talvira.app.App;
import ru.talvira.app.model.storable.ProductFilter;
import ru.talvira.app.utils.ScreenParams;

public abstract class ProductSearchViewModel extends BaseScreen2 {

    public final SynchronizedLazy searchResults;

    public final MutableState2 productsState;

    public final MutableState2 headerState;

    public final BundleStorage savedState;

    public EmptySetValue sortOrder;

    public final SynchronizedLazy filterState;

    public final MutableState2 queryState;

    public final CancellableCallJob scope;

    public volatile boolean initialLoad;

    public volatile int cachedPage;

    public final SynchronizedLazy countLoader;

    public final int pageSize;

    public ProductSearchViewModel(ScreenParams screenparams, ApiConfig apiconfig, Bundle bundle) {

        super(screenparams);
        apiconfig.getClass();
        pageSize = 30;
        ProductImageLoader productimageloader = App.imageLoader;
        searchResults = LazyFactory2.createSynchronizedLazy(new IeSupplier(this, 0));
        productsState = new MutableState2(EmptyListValue.INSTANCE);
        headerState = new MutableState2(LoadStateIdle.INSTANCE);
        savedState = new BundleStorage(bundle);
        sortOrder = EmptySetValue.INSTANCE;
        filterState = LazyFactory2.createSynchronizedLazy(new ActionLambda2(11, this, apiconfig));
        queryState = new MutableState2("");
        scope = TracerManifests.createFlow(((AppPreferences) AppServices.getData()).updates);
        initialLoad = true;
        countLoader = LazyFactory2.createSynchronizedLazy(new IeSupplier(this, 1));
        ViewHelpersKt.launchInScope(((AppPreferences) AppServices.getData()).updates, ScopeProvider.of(this), new FlowEmitHandler(this, 1));
    }

    public abstract ApiProductSearch buildSearch();

    public final Flow3 getFilterState() {
        return (Flow3) filterState.getValue();
    }

    // A refresh starts from the first page with an empty list; otherwise loading continues after the loaded items.
    public final LoadTask loadProducts(boolean flag) {

        IeSupplier ieSupplier;
        List list;
        int page;
        if (flag) {

            page = 0;
        } else {

            page = cachedPage;
        }
        if (flag) {

            list = EmptyListValue.INSTANCE;
        } else {

            list = (List) productsState.getValue();
            if (list == null) {

                list = EmptyListValue.INSTANCE;
            }
        }
        if (!flag) {

            // Only continuation loads give the launcher an extra supplier; a refresh passes null.
            ieSupplier = new IeSupplier(this, 2);
        } else {

            ieSupplier = null;
        }
        if (flag) {

            // A refresh shows the loading state and empties the list before launching, so old
            // products are not displayed while the first page loads.
            headerState.setValue(LoadStateLoading.INSTANCE);
            productsState.setValue(EmptyListValue.INSTANCE);
        }
        ProductFilter productfilter = getFilterState().filter;
        // The job receives the refresh flag, the page to load and the list to extend. The filter
        // is read at launch, so a later filter change needs another call.
        return DebouncedJobLauncher.launch((DebouncedJobLauncher) searchResults.getValue(), ieSupplier, new LoadProductsPage(flag, this, productfilter, page, list, null), 2);
    }
}
