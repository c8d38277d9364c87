package ru.talvira.app.screens.account;

public final class RateActionAuthorizationScreen extends ABackToProductActionAuthorizationScreen {
    /** Sign-in screen for rate action goes back to product on success */
    public RateActionAuthorizationScreen() {
        // Only this prompt string differs from the reply and report screens.
        super(ru.talvira.app.R.string.dialog_authorize_to_rate);
    }
}
