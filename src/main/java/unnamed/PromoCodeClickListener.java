/*
 * One click listener class serves three buttons of the share-promo-code screen, with kind picking
 * the action: back, the referral transaction list, or the reviews bonus page.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.referral.SharePersonalPromoCodeScreen;

public final class PromoCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final SharePersonalPromoCodeScreen screen;

    public PromoCodeClickListener(SharePersonalPromoCodeScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kind 0 only leaves the screen, logging nothing.
            case 0 -> screen.goBack();
            case 1 -> {
                screen.logEvent("bonuses tap");
                screen.navigateTo(TargetScreen.ReferralTransactions.INSTANCE, null);
            }
            // Any kind other than 0 or 1 logs this event and opens the reviews bonus page by URL.
            default -> {
                screen.logEvent("bonus for review tap");
                screen.openUrlString("https://app.example/bonuses-for-reviews/", true);
            }
        }
    }
}
