package ru.talvira.app.screens.account;

public final class ReplyActionAuthorizationScreen extends ABackToProductActionAuthorizationScreen {
    /** Sign-in screen for review reply action goes back to product on success */
    public ReplyActionAuthorizationScreen() {
        // Only this prompt string differs from the rate and report screens.
        super(ru.talvira.app.R.string.dialog_authorize_to_comment);
    }
}
