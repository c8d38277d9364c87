package ru.talvira.app.screens.account;

public final class ReportActionAuthorizationScreen extends ABackToProductActionAuthorizationScreen {
    /** Sign-in screen for report action goes back to product on success */
    public ReportActionAuthorizationScreen() {
        // Only this prompt string differs from the rate and reply screens.
        super(ru.talvira.app.R.string.dialog_authorize_to_report);
    }
}
