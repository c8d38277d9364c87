/*
 * Loads the product list for Screen.CanBeUsefulProductList by calling listProductsFiltered with
 * the filter value saved in preferences and the current session token.
 */
package unnamed;

import ru.talvira.app.screens.Screen;

import ru.talvira.app.App;
import ru.talvira.app.api.ApiClient;

public final class CanBeUsefulProductListAction extends ProductListAction {

    public CanBeUsefulProductListAction() {
        super(Screen.CanBeUsefulProductList);
    }

    @Override
    public final Object fetchProductList(LoadContinuation continuation) {
        AppCompanion companion = App.companion;
        ApiClient rpc = AppServices.getApiClient();
        // The continuation is passed straight through, and whatever listProductsFiltered returns
        // is handed back unchanged.
        return rpc.listProductsFiltered(((PreferencesStore)AppServices.getPreferences()).getFilterValue(), rpc.session.getToken(), continuation);
    }
}
