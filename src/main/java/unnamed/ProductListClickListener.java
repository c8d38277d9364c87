/*
 * One click listener class serves several buttons of a product list screen, and the action code
 * given at construction selects the behaviour. Codes 0 to 4 open product scan, reset the search,
 * go back, open search with the current query, and reset the filters. Any other code opens the
 * chat target through the router.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.product_list.AProductListWithSearchScreen;

public final class ProductListClickListener implements View.OnClickListener{

    /**
     * Fixed for each instance. Values outside 0 to 4, negative ones included, fall through to the
     * default branch.
     */
    public final int action;
    public final AProductListWithSearchScreen screen;

    public ProductListClickListener(AProductListWithSearchScreen product, int index) {
            this.action = index;
            this.screen = product;
        }

            @Override
            public final void onClick(View view) {
            switch (action) {
            case 0: {
            AProductListWithSearchScreen page = this.screen;
            page.navigateTo(TargetScreen.ProductScan.INSTANCE, null);
            return;
            }
            case 1: {
            AProductListWithSearchScreen page = this.screen;
            // The event is logged before the reset, so it is recorded even if onEmptyAction
            // throws.
            page.logEvent("reset search");
            page.onEmptyAction();
            return;
            }
            case 2: {
            AProductListWithSearchScreen pageWithJsSearch = this.screen;
            pageWithJsSearch.goBack();
            return;
            }
            case 3: {
            AProductListWithSearchScreen page = this.screen;
            // Fills the search screen with the screen's current searchQuery. The other arguments
            // are passed as written.
            TargetScreen screen = new TargetScreen.Search(page.searchQuery, null, 2, null);
            page.navigateTo(screen, null);
            return;
            }
            case 4: {
            AProductListWithSearchScreen page = this.screen;
            page.logEvent("reset filters");
            page.getViewModel23().getFilterState().reset();
            return;
            }
            default: {
            AProductListWithSearchScreen product1 = this.screen;
            product1.getRouter().open(product1.getChatTarget());
            }
            }
            }
    }
