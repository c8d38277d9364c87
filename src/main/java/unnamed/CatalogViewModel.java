/*
 * Holds catalog screen state: the filtered categories exposed as LiveData, the cart context
 * converted from a flow into LiveData, and the text filter. The constructor creates both LiveData
 * fields before starting the reload-on-context-change work, which receives this view model.
 * collectImageUrls walks a category tree and gathers every banner media path into a set.
 */
package unnamed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import ru.talvira.api.model.ApiBanner;
import ru.talvira.api.model.ApiCategory;
import ru.talvira.api.model.ApiSubCategory;
import ru.talvira.app.App;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.utils.image.ImageHelperKt;

/**
 * Catalog screen model. It keeps the categories shown (shownCategories) and follows the cart context
 * state, reloading the categories when the context changes.
 */
public final class CatalogViewModel extends ViewModel {

    public final MutableLiveData<List<ApiCategory>> shownCategories;
    public final LiveData<CartContextState> cartContext;

    /** All loaded root categories, before the text filter. */
    public List<ApiCategory> categories = Collections.emptyList();
    /**
     * Current text filter; it stays null until something assigns it.
     */
    public CharSequence filter;
    public boolean imagesLoaded;

    public CatalogViewModel() {
        // Starts as an empty list, so observers get a non-null value before the first load
        // finishes.
        this.shownCategories = new MutableLiveData<>(Collections.emptyList());
        this.cartContext = FlowLiveDataConversions.asLiveData(App.getLocalData().getCartContextFlow());
        // The categories are reloaded in this view model's scope on every context change.
        CatalogLoading.reloadOnContextChange(this);
    }

    /**
     * Recursively adds media paths from each category's banners, its nested nodes and its
     * subcategories' banners into set. Because set is a HashSet, an image shared by two categories
     * is stored once. An empty categories list adds nothing.
     */
    public static void collectImageUrls(HashSet set, List categories) {
        for (ApiCategory category : (Iterable<ApiCategory>) categories) {
            List banners = category.getBanners();

            // Banner, node and subcategory lists may each be null, so each one is checked before
            // it is iterated.
            if (banners != null) {
                for (ApiBanner apiBanner : (Iterable<ApiBanner>) banners) {
                    String mediaUrl = ImageHelperKt.mediaPath(apiBanner.getImage());
                    // Banners whose image yields no media path are skipped rather than adding null
                    // to the set.
                    if (mediaUrl != null) {
                        set.add(mediaUrl);
                    }
                }
            }

            List nodes = category.getNodes();

            // Recursion descends only into non-empty node lists, so its depth equals the nesting
            // depth of nodes.
            if (nodes != null && !nodes.isEmpty()) {
                collectImageUrls(set, nodes);
            }

            // Subcategories are not recursed into; only their own banners are read.
            List subCategories = category.getSubCategories();
            if (subCategories != null) {
                // Subcategory banners are flattened into one sequence of image paths.
                for (ApiSubCategory subCategory : (Iterable<ApiSubCategory>) subCategories) {
                    List<ApiBanner> subBanners = subCategory.getBanners();
                    if (subBanners == null) {
                        continue;
                    }
                    for (ApiBanner apiBanner : subBanners) {
                        String mediaUrl = ImageHelperKt.mediaPath(apiBanner.getImage());
                        if (mediaUrl != null) {
                            set.add(mediaUrl);
                        }
                    }
                }
            }
        }
    }
}
