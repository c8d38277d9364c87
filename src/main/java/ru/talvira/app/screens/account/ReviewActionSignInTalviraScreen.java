/*
 * Sign-in for review actions with an ApiProduct context; on success it returns to the Product
 * screen rather than opening a new one, ending the same way as ReviewActionRegisterCodeScreen.
 */
package ru.talvira.app.screens.account;

import ru.talvira.api.model.ApiProduct;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.Screen;

public final class ReviewActionSignInTalviraScreen extends ASignInTalviraWithContextScreen<ApiProduct> {
    /** Sign-in screen for any action on review */
    public ReviewActionSignInTalviraScreen() {
        super(ApiProduct.class);
    }

    @Override
    protected void onSignInSuccess() {
        AppScreen.returnToScreen(this, Screen.Product, null, 2, null);
    }
}
