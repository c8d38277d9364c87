/*
 * Registration step for the subscribe action, typed to an ApiProduct context; each call to
 * createRegisterWithContextCodeScreen builds a new SubscribeActionRegisterCodeScreen.
 */
package ru.talvira.app.screens.account;

import org.jetbrains.annotations.NotNull;

import ru.talvira.api.model.ApiProduct;

public final class SubscribeActionRegisterScreen extends ARegisterWithContextScreen<ApiProduct> {
    public SubscribeActionRegisterScreen() {
        super(ApiProduct.class);
    }

    @Override
    protected @NotNull SubscribeActionRegisterCodeScreen createRegisterWithContextCodeScreen() {
        return new SubscribeActionRegisterCodeScreen();
    }
}
