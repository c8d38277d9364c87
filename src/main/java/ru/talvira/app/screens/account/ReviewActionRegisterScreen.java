/*
 * Registration step shared by review actions, carrying an ApiProduct context; its code step is a
 * ReviewActionRegisterCodeScreen, which ends by returning to the Product screen.
 */
package ru.talvira.app.screens.account;

import org.jetbrains.annotations.NotNull;

import ru.talvira.api.model.ApiProduct;

public final class ReviewActionRegisterScreen extends ARegisterWithContextScreen<ApiProduct> {
    /** Register screen for any action on review after registration */
    public ReviewActionRegisterScreen() {
        super(ApiProduct.class);
    }

    @Override
    protected @NotNull ReviewActionRegisterCodeScreen createRegisterWithContextCodeScreen() {
        return new ReviewActionRegisterCodeScreen();
    }
}
