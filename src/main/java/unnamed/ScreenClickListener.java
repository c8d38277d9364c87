/*
 * Handles clicks on the phone code screen, with one listener class shared by several buttons and
 * the action number picking the behaviour. Action 0 opens chat, 1 goes back, 2 requests another
 * confirmation call and 3 navigates through a NavigationLambda. Every other value shows a tooltip
 * popup anchored to the clicked view. Every branch except going back first logs an event on the
 * screen.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.text.Regex;

import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.MutableTarget;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.account.APhoneCodeScreen;

public final class ScreenClickListener implements View.OnClickListener {
    public final int action;
    public final APhoneCodeScreen screen;
    public ScreenClickListener(APhoneCodeScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }
    @Override
    public final void onClick(View view) {
        int action = this.action;
        APhoneCodeScreen screen = this.screen;
        switch (action) {
            case 0: {
                PropertyInfo[] delegatedProperties = APhoneCodeScreen.$$delegatedProperties;
                screen.logEvent("go to chat tap", new Pair[]{new Pair("banned", "yes")});
                screen.getRouter().navigate(new MutableTarget.Chat(TargetScreen.Chat.Source.CodeScreen));
                break;
            }
            case 1: {
                PropertyInfo[] delegatedProperties = APhoneCodeScreen.$$delegatedProperties;
                screen.goBack();
                break;
            }
            case 2: {
                PropertyInfo[] delegatedProperties = APhoneCodeScreen.$$delegatedProperties;
                screen.logEvent("call again tap");
                PhoneCodeViewModel viewModel = (PhoneCodeViewModel) screen.getViewModel();
                PropertyDelegate callCount = viewModel.callCount;
                PropertyInfo[] modelProperties = PhoneCodeViewModel.$$delegatedProperties;
                // The call count is read, increased by one and written back before tracking, so
                // the analytics event carries the count including this tap: a stored 0 becomes 1
                // and 1 is reported.
                int count = ((Number) callCount.getValue(viewModel, modelProperties[1])).intValue() + 1;
                callCount.setValue(viewModel, modelProperties[1], count);
                Resources$App app = App.companion;
                ServiceLocator.INSTANCE.getAnalytics().trackEvent(viewModel.analyticsScreen, viewModel.getParams().value,
                        AnalyticsFlow.SignUp, AnalyticsAction.CallAgain, AnalyticsTarget.CallConfirmation,
                        ((Number) callCount.getValue(viewModel, modelProperties[1])).intValue());
                // CallCodeDo is pushed into the view model's action state only after the new count
                // is stored.
                PhoneCodeAction callAction = PhoneCodeAction.CallCodeDo;
                ActionState actions = viewModel.actions;
                actions.updateState(null, callAction);
                break;
            }
            case 3: {
                PropertyInfo[] delegatedProperties = APhoneCodeScreen.$$delegatedProperties;
                screen.logEvent("order without referral", new Pair[]{new Pair("click_source", "button")});
                AppScreen.navigate$default(screen, null, new NavigationLambda(25), 1);
                break;
            }
            // Covers action 4 and any value not listed above.
            default: {
                PropertyInfo[] delegatedProperties = APhoneCodeScreen.$$delegatedProperties;
                screen.logEvent("didn't receive code tap");
                Resources$App app = App.companion;
                // The same feature flag picks both the title and the subtitle string resource.
                int titleRes = ((FeatureFlags) ServiceLocator.INSTANCE.getFeatures()).isEnabled() ? 2131951931 : 2131951929;
                int subtitleRes = ((FeatureFlags) ServiceLocator.INSTANCE.getFeatures()).isEnabled() ? 2131951982 : 2131951983;
                view.getClass();
                ScreenCallback screenCallback = new ScreenCallback(screen, 4);
                Regex regex = AndroidUtils.regex;
                CharSequence text = view.getResources().getText(subtitleRes);
                text.getClass();
                CharSequence text2 = view.getResources().getText(titleRes);
                text2.getClass();
                // The anchor's screen position and measured size are captured before the popup is
                // built; location is also handed to the deferred positioning runnable.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int measuredHeight = view.getMeasuredHeight();
                int measuredWidth = view.getMeasuredWidth();
                int x = location[0];
                int y = location[1];
                ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(view.getContext()));
                binding.subtitle.setText(text);
                TextView textView = binding.title;
                textView.setText(text2);
                View popupView = binding.root;
                // Mode 0 is MeasureSpec.UNSPECIFIED, so the popup content is measured at its
                // natural size before the window exists.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                popupView.measure(widthSpec, heightSpec);
                int halfWidth = (int) (0.5f * measuredWidth);
                // -2 is WRAP_CONTENT for both dimensions. The transparent background, outside
                // touchability and focus let a tap outside dismiss the popup, and input method
                // mode 2 means no soft keyboard is needed.
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setInputMethodMode(2);
                int popupHeight = popupView.getMeasuredHeight();
                int popupWidth = popupView.getMeasuredWidth();
                int offset = BuilderUtils.dp(9);
                // Title taps go to ClickHandler4 together with the screen callback and the popup
                // window.
                textView.setOnClickListener(new ClickHandler4(15, screenCallback, popupWindow));
                // Show the popup above the anchor when there is room for it, otherwise below
                int yOffset = y > popupHeight + offset ? ((-popupHeight) - measuredHeight) - offset : offset;
                // Shifting x by half the anchor width minus half the popup width centres the popup
                // on the anchor: an anchor 200 wide and a popup 300 wide give -150 + 100 = -50.
                popupWindow.showAsDropDown(view, ((-popupWidth) / 2) + halfWidth, yOffset);
                ImageView badge = binding.badge;
                ImageView icon = binding.icon;
                // Posting defers positioning the badge and icon until the view's message queue
                // runs it, after this click handler has returned and the popup has been shown.
                view.post(new TooltipPositionRunnable(binding, location, badge, icon, yOffset, x, halfWidth, 2));
                break;
            }
        }
    }
}
