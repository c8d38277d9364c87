package ru.talvira.app.screens.account;

import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen;

/** Sign-in screen opens promo code sharing on success */
public final class SharePromocodeSignInTalviraScreen extends ASignInTalviraScreen {
    @Override
    protected void onSignInSuccess() {
        // Same destination as SharePromocodeRegisterCodeScreen, so both entry routes end there.
        navigateTo(new SharePersonalPromoCodeScreen(), true);
    }
}
