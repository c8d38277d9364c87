/*
 * Code-entry step for review actions after registration that returns to the Product screen instead
 * of opening a new one, so the user lands back on the product.
 */
package ru.talvira.app.screens.account;

import ru.talvira.api.model.ApiProduct;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.Screen;

public final class ReviewActionRegisterCodeScreen extends AnRegisterWithContextCodeScreen<ApiProduct> {
    /** Register code screen for any action on review after registration */
    public ReviewActionRegisterCodeScreen() {
        super(ApiProduct.class);
    }

    @Override
    protected void openNextScreen() {
        AppScreen.returnToScreen(this, Screen.Product, null, 2, null);
    }
}
