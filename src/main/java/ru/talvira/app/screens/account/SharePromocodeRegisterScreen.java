/*
 * Registration step for promo code sharing, handing code entry to a new
 * SharePromocodeRegisterCodeScreen.
 */
package ru.talvira.app.screens.account;

import org.jetbrains.annotations.NotNull;

public final class SharePromocodeRegisterScreen extends ARegisterScreen {
    @Override
    protected @NotNull SharePromocodeRegisterCodeScreen createRegisterCodeScreen() {
        return new SharePromocodeRegisterCodeScreen();
    }
}
