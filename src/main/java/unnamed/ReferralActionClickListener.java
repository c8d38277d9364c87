/*
 * Shared click listener for the referral actions on the referral transactions screen, with action
 * choosing the behavior. Action 0 copies the promocode, and 2 shares the referral. Action 1 and
 * any value above 2 open the promo rules, logging "text" or "icon" as the source. Each branch logs
 * its event before acting.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

import ru.talvira.api.model.ApiProfileReferral;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.referral.ReferralTransactionsScreen;

public final class ReferralActionClickListener implements View.OnClickListener {
    public final int action;
    public final ApiProfileReferral referral;
    public final ReferralTransactionsScreen screen;

    public ReferralActionClickListener(ReferralTransactionsScreen screen, ApiProfileReferral referral, int action) {
        this.action = action;
        this.screen = screen;
        this.referral = referral;
    }

    @Override
    public final void onClick(View view) {
        AppScreen screen = this.screen;
        ApiProfileReferral referral = this.referral;
        switch (this.action) {
            case 0:
                screen.logEvent("copy referral promocode", new Pair("promocode", referral.getPromocode()));
                UiHelpersKt.copyToClipboardDefault(screen, referral.getPromocode());
                return;
            case 1:
                screen.logEvent("read conditions", new Pair("source_button", "text"));
                // This branch and the default one differ only in the source_button value they log.
                screen.navigateTo(new TargetScreen.ReferralPromoRules(referral.getRules()), null);
                return;
            case 2:
                screen.logEvent("share referral promocode", new Pair("promocode", referral.getPromocode()));
                // The view is disabled before sharing starts, and a ViewEnabler for it is posted
                // to run 500 ms later.
                view.setEnabled(false);
                UiHelpersKt.shareReferral(screen, referral);
                view.postDelayed(new ViewEnabler(view, 1), 500L);
                return;
            default:
                screen.logEvent("read conditions", new Pair("source_button", "icon"));
                screen.navigateTo(new TargetScreen.ReferralPromoRules(referral.getRules()), null);
                return;
        }
    }
}
