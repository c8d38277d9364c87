/*
 * On successful sign-in, navigates to the review form built from the ApiProduct held as sign-in
 * context, whose type is fixed by ApiProduct.class.
 */
package ru.talvira.app.screens.account;

import ru.talvira.api.model.ApiProduct;
import ru.talvira.app.screens.catalog.AddReviewScreen;

public final class AddReviewSignInTalviraScreen extends ASignInTalviraWithContextScreen<ApiProduct> {
    /** Sign-in screen for adding a review */
    public AddReviewSignInTalviraScreen() {
        super(ApiProduct.class);
    }

    @Override
    protected void onSignInSuccess() {
        navigateTo(new AddReviewScreen().withProduct(getSignInContext()), true);
    }
}
