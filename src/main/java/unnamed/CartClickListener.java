/*
 * Click handler for the cart screen; mode selects the action. Every branch collects the product
 * ids of the relevant items and logs an analytics event with them joined into one string. Mode 0
 * logs "share" and launches view-model task 3. Mode 1 logs the count and asks the screen to delete
 * the selection. Any other mode, including mode 2 from the two-argument constructor, logs "select
 * all" over all items and launches task 2 in the view model's scope.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.app.screens.cart.CartScreen;

public final class CartClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final CartData data;
    public final CartScreen screen;

    public CartClickListener(CartScreen cartScreen, CartData cartData, int i) {
        this.mode = i;
        this.screen = cartScreen;
        this.data = cartData;
    }

    /**
     * Fixes mode to 2, which falls into the default "select all" branch.
     */
    public CartClickListener(CartData data2, CartScreen screen2) {
        this.mode = 2;
        this.data = data2;
        this.screen = screen2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Iterable selected = (Iterable) this.data.selectedItems;
                // The list is sized from the collection's size, or 10 when the iterable is not a
                // Collection.
                ArrayList productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                for (ApiCartRequestItem item : (Iterable<ApiCartRequestItem>) selected) {
                    productIds.add(Long.valueOf(item.getProductId()));
                }
                Pair[] pairs = new Pair[1];
                // Ids are joined with ", ", no prefix or suffix, and limit -1, so nothing is
                // truncated and "..." is never added; ids 5 and 7 give "5, 7".
                String joined = CollectionsKt.joinToString(productIds, ", ", "", "", -1, "...", null);
                pairs[0] = new Pair<>("product_ids", joined);
                this.screen.logEvent("share", pairs);
                CartViewModel viewModel = this.screen.getViewModel();
                CartViewModelTask task = new CartViewModelTask(viewModel, null, 3);
                CoroutineLauncher.launch(viewModel.getScope(), task);
                return;
            }
            case 1: {
                List selected = this.data.selectedItems;
                ArrayList productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) selected, 10));
                for (ApiCartRequestItem item : (Iterable<ApiCartRequestItem>) selected) {
                    productIds.add(Long.valueOf(item.getProductId()));
                }
                Pair[] pairs = new Pair[2];
                String joined = CollectionsKt.joinToString(productIds, ", ", "", "", -1, "...", null);
                pairs[0] = new Pair<>("product_ids", joined);
                // The count comes from the same selected list that is then passed to deleteItems,
                // so the logged event matches what is deleted.
                Integer count = selected.size();
                pairs[1] = new Pair<>("count", count);
                this.screen.logEvent("delete selected products", pairs);
                this.screen.deleteItems(selected);
                return;
            }
            default: {
                Iterable all = (Iterable) this.data.allItems;
                ArrayList productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(all, 10));
                for (ApiCartRequestItem item : (Iterable<ApiCartRequestItem>) all) {
                    productIds.add(Long.valueOf(item.getProductId()));
                }
                Pair[] pairs = new Pair[2];
                // In this branch the count is the size of all items, not of the selection.
                int size = this.data.allItems.size();
                String joined = CollectionsKt.joinToString(productIds, ", ", "", "", -1, "...", null);
                pairs[0] = new Pair<>("product_ids", joined);
                Integer count = size;
                pairs[1] = new Pair<>("count", count);
                this.screen.logEvent("select all", pairs);
                CartViewModel viewModel = this.screen.getViewModel();
                // Task code 2 here and 3 in the share branch are the only difference between the
                // two launches; CartViewModelTask decides what each code does.
                CartViewModelTask task = new CartViewModelTask(viewModel, null, 2);
                CoroutineLauncher.launch(viewModel.getScope(), task);
                return;
            }
        }
    }
}
