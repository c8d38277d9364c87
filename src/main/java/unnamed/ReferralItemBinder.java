/*
 * Binds referral rows for a ReferralTransactionsScreen as a four-argument callback, and the int
 * given at construction picks the branch. With 0, it only sets a click listener on a
 * ReminderFeature root. With any other value, it fills a ReminderNotifyFeature from the
 * ReferralHeaderItem passed fourth: title, formatted balance, promocode, click handlers and share
 * view. Which of the status, action and completed-orders views are shown depends on the last
 * status stored in app preferences. Every call returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormatSymbols;

import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiDiscountCounters;
import ru.talvira.api.model.ApiLastStatus;
import ru.talvira.api.model.ApiProfileReferral;
import ru.talvira.app.App;
import ru.talvira.app.screens.referral.ReferralTransactionsScreen;

public final class ReferralItemBinder implements QuadFunction {
    public final int $r8$classId;
    public final /* synthetic */ ReferralTransactionsScreen f$0;

    public /* synthetic */ ReferralItemBinder(ReferralTransactionsScreen referralTransactionsScreen, int i) {
        this.$r8$classId = i;
        this.f$0 = referralTransactionsScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$r8$classId) {
            case 0:
                // Only the first argument is used here, and its listener captures the screen with
                // mode 1.
                ReminderFeature reminderFeature = (ReminderFeature) obj;
                reminderFeature.root.setOnClickListener(new ReferralScreenClickListener(this.f$0, 1));
                break;
            default:
                // This branch reads only the first and fourth arguments and ignores the second and
                // third.
                ReminderNotifyFeature reminderNotifyFeature = (ReminderNotifyFeature) obj;
                ReferralHeaderItem headerItem = (ReferralHeaderItem) obj4;
                final ApiProfileReferral apiProfileReferral = headerItem.profile;
                final ApiDiscountCounters apiDiscountCounters = headerItem.counters;
                final ReferralTransactionsScreen referralTransactionsScreen = this.f$0;
                View view = reminderNotifyFeature.referralActionView;
                final View view2 = reminderNotifyFeature.completedOrdersView;
                final View view3 = reminderNotifyFeature.rulesView;
                final StatusItemBinding statusBinding = reminderNotifyFeature.statusBinding;
                // The same listener class is built with modes 0, 1 and 2 for the action, rules and
                // completed-orders views, each capturing the screen and profile.
                view.setOnClickListener(new ReferralActionClickListener(referralTransactionsScreen, apiProfileReferral, 0));
                TextView textView3 = reminderNotifyFeature.titleText;
                String title = apiProfileReferral.getTitle();
                textView3.setText(BadgeFormatter.format(new Regex("").replace(title, ""), null));
                int balance = apiDiscountCounters.getBalance();
                TextView textView = reminderNotifyFeature.balanceText;
                Context context = textView.getContext();
                Object[] objArr = new Object[1];
                DecimalFormatSymbols decimalFormatSymbols = Formats.symbols;
                // The balance is formatted with false as the second argument, and the result fills
                // the single placeholder of the roubles string resource.
                objArr[0] = NumberFormatter.format(balance, false);
                ViewHelpersKt.applyText(textView, context.getString(R.string.profile_referral_activity_balance_roubles, objArr), false);
                // Tapping the balance row dispatches with code 9 and carries the screen and the
                // counters.
                ViewHelpersKt.applyClick(reminderNotifyFeature.balanceRow, false, new CallbackDispatcher(9, referralTransactionsScreen, apiDiscountCounters));
                ProductImageLoader productImageLoader = App.imageLoader;
                ApiLastStatus lastStatus = ((AppPreferences) AppServices.getPreferences()).getLastStatus();
                // A null last status counts as no completed orders, so the flag is 1 only when a
                // status exists and reports completed orders.
                final int completedFlag = lastStatus != null && lastStatus.getHasCompletedOrders() ? 1 : 0;
                TextView textView2 = statusBinding.statusText;
                // The status row always gets the same order text, green check icon and default
                // avatar, and only its visibility depends on the flag.
                textView2.setText(R.string.profile_referral_activity_status_order);
                textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
                textView2.setCompoundDrawableTintList(ColorHelper.tintList(R.color.colorGreenStatus, textView2.getContext()));
                statusBinding.avatarImage.setImageResource(R.drawable.ic_avatar_default);
                View statusRoot = statusBinding.root;
                // 0 is View.VISIBLE and 8 is View.GONE. With flag 0 the status row shows and the
                // action view hides; with flag 1 it is the reverse.
                statusRoot.setVisibility(completedFlag == 0 ? 0 : 8);
                view.setVisibility(completedFlag != 0 ? 0 : 8);
                reminderNotifyFeature.promocodeText.setText(apiProfileReferral.getPromocode());
                view3.setOnClickListener(new ReferralActionClickListener(referralTransactionsScreen, apiProfileReferral, 1));
                view3.setVisibility(!StringsKt.I(apiProfileReferral.getRules()) ? 0 : 8);
                // The completed-orders view follows the same flag as the action view.
                if (completedFlag != 0) {
                    view2.setVisibility(0);
                } else {
                    view2.setVisibility(8);
                }
                view2.setOnClickListener(new ReferralActionClickListener(referralTransactionsScreen, apiProfileReferral, 2));
                reminderNotifyFeature.extraActionView.setOnClickListener(new ReferralScreenClickListener(referralTransactionsScreen, 2));
                // Attaches the SharePromocode screen element to the share view, using the app's
                // element state.
                ScreenElement.SharePromocode.attach(AppServices.getElementState(), reminderNotifyFeature.shareView);
                break;
        }
        return Unit.INSTANCE;
    }
}
