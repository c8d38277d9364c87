/*
 * Handles taps on the two consent checkboxes of RegisterScreen. Kind 0 flips the marketing
 * checkbox, and any other kind flips the consent checkbox. The marketing tap logs an "on" or "off"
 * event, stores the new flag in settings and in the view model, and sends it to analytics. The
 * consent tap hides hiddenView and sends its new state to analytics. Both report with the user's
 * websiteId and AccountSource.NewAccount.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.talvira.app.App;
import ru.talvira.app.screens.account.RegisterScreen;

public final class ConsentClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewHolderBinding binding;
    public final RegisterScreen screen;

    public ConsentClickListener(ViewHolderBinding viewHolderBinding, RegisterScreen registerScreen, int i) {
        this.kind = i;
        this.binding = viewHolderBinding;
        this.screen = registerScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        switch (this.kind) {
            case 0:
                RegisterScreen registerScreen = this.screen;
                DelegatedProperty[] properties = RegisterScreen.delegatedProperties;
                ViewHolderBinding binding = this.binding;
                boolean isSelected = binding.marketingCheckBox.isSelected();
                // z is the state after the tap, so "on" is logged when the box becomes selected
                // and "off" when it is cleared.
                boolean z = !isSelected;
                binding.marketingCheckBox.setSelected(z);
                if (z) {
                    str = "on";
                } else if (isSelected) {
                    str = "off";
                } else {
                    ErrorReporter.report();
                    return;
                }
                // The analytics event is logged before the setting and the view model are updated.
                registerScreen.logEvent("agree for marketing messages", new Pair<>("status", str));
                AppCompanion appCompanion = App.Companion;
                ((AppSettings) ServiceLocator.getSettings()).setMarketingAgreed(z);
                AccountState viewModel = registerScreen.getViewModel();
                ((AppSettings) ServiceLocator.getSettings()).setMarketingAgreed(z);
                // The view model keeps its own copy of the flag next to the stored setting.
                viewModel.agreeMarketing = z;
                ServiceLocator.getAnalytics().sendConsent(viewModel.getUserInfo().websiteId, z, AccountSource.NewAccount);
                return;
            default:
                RegisterScreen registerScreen2 = this.screen;
                DelegatedProperty[] properties2 = RegisterScreen.delegatedProperties;
                ViewHolderBinding binding2 = this.binding;
                // The new state is simply the inverse of the checkbox's current selection.
                boolean z2 = !binding2.consentCheckBox.isSelected();
                binding2.consentCheckBox.setSelected(z2);
                // hiddenView is hidden on every consent tap, whichever way the box was flipped.
                binding2.hiddenView.setVisibility(8);
                AccountState viewModel2 = registerScreen2.getViewModel();
                AppCompanion appCompanion2 = App.Companion;
                ServiceLocator.getAnalytics().sendConsentUpdate(viewModel2.getUserInfo().websiteId, z2, AccountSource.NewAccount);
                return;
        }
    }
}
