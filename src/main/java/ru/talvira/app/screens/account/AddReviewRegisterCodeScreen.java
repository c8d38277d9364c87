/*
 * After registration is confirmed, opens the review form for the product held as this flow's
 * context.
 */
package ru.talvira.app.screens.account;

import ru.talvira.api.model.ApiProduct;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.catalog.AddReviewScreen;

public final class AddReviewRegisterCodeScreen extends AnRegisterWithContextCodeScreen<ApiProduct> {
    /** Register code screen for adding review after registration */
    public AddReviewRegisterCodeScreen() {
        super(ApiProduct.class);
    }

    @Override
    protected void openNextScreen() {
        // getRegisterContext supplies the ApiProduct, typed by the ApiProduct.class passed to
        // super, that withProduct attaches to the new form.
        AppScreen.openScreen(this, new AddReviewScreen().withProduct(getRegisterContext()), null, 2, null);
    }
}
