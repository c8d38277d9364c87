/*
 * Registration step of the add-review flow, typed to an ApiProduct context; its code-entry step
 * comes from createRegisterWithContextCodeScreen as a new AddReviewRegisterCodeScreen.
 */
package ru.talvira.app.screens.account;

import org.jetbrains.annotations.NotNull;

import ru.talvira.api.model.ApiProduct;

public final class AddReviewRegisterScreen extends ARegisterWithContextScreen<ApiProduct> {
    /** Register screen for adding a review after registration */
    public AddReviewRegisterScreen() {
        super(ApiProduct.class);
    }

    @Override
    protected @NotNull AddReviewRegisterCodeScreen createRegisterWithContextCodeScreen() {
        return new AddReviewRegisterCodeScreen();
    }
}
