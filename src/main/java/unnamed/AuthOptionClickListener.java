/*
 * One click listener type serves several buttons of the delivery authorization screen, with the
 * kind fixed at construction choosing the action. Kind 0 navigates back. Kind 1 logs an
 * authorization tap and opens the sign-in screen, carrying a checkout target built from the
 * screen's delivery option, address, delivery parameters and cart list. The remaining kinds record
 * a distinct analytics auth source on the screen's view model. They then hand a function reference
 * to a view-model start method to NavigationHelper.runAuth.
 */
package unnamed;

import android.view.View;

import java.util.List;

import ru.talvira.api.model.ApiDeliveryAddress;
import ru.talvira.api.model.ApiDeliveryOption;
import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.delivery.DeliveryAuthorizationScreen;

public final class AuthOptionClickListener implements View.OnClickListener {

    public final DeliveryAuthorizationScreen screen;

    /**
     * 0 goes back, 1 opens sign-in with a checkout target, and 2, 3, 4 and every other value each
     * start a view-model auth flow for their own source.
     */
    public final int switching_field;

    public AuthOptionClickListener(DeliveryAuthorizationScreen deliveryAuthorizationScreen, int kind) {
        this.switching_field = kind;
        this.screen = deliveryAuthorizationScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.switching_field) {
            case 0:
                iu5[] propertyRefs = DeliveryAuthorizationScreen.propertyRefs;
                DeliveryAuthorizationScreen deliveryAuthorizationScreen = this.screen;
                // getClass() here only forces a NullPointerException if the screen reference is
                // null; it has no other effect.
                deliveryAuthorizationScreen.getClass();
                deliveryAuthorizationScreen.goBack();
                break;
            case 1:
                iu5[] propertyRefs2 = DeliveryAuthorizationScreen.propertyRefs;
                DeliveryAuthorizationScreen deliveryAuthorizationScreen2 = this.screen;
                deliveryAuthorizationScreen2.getClass();
                deliveryAuthorizationScreen2.logEvent("Authorization tap", MiscProviders.eventParams(AnalyticsSource.Talvira, null, 6));
                // Each delegate is read with its own propertyRefs entry (2 option, 1 address, 0
                // params, 3 cart); keep each index paired with its delegate when editing.
                ApiDeliveryOption apiDeliveryOption = (ApiDeliveryOption) deliveryAuthorizationScreen2.deliveryOptionDelegate.getValue(deliveryAuthorizationScreen2, DeliveryAuthorizationScreen.propertyRefs[2]);
                ApiDeliveryAddress apiDeliveryAddress = (ApiDeliveryAddress) deliveryAuthorizationScreen2.deliveryAddressDelegate.getValue(deliveryAuthorizationScreen2, DeliveryAuthorizationScreen.propertyRefs[1]);
                TargetScreen.DeliveryCheckout checkout = new TargetScreen.DeliveryCheckout(apiDeliveryOption, apiDeliveryAddress, (TargetScreen.Delivery.Params) deliveryAuthorizationScreen2.deliveryParamsDelegate.getValue(deliveryAuthorizationScreen2, DeliveryAuthorizationScreen.propertyRefs[0]), (List) deliveryAuthorizationScreen2.cartInfoDelegate.getValue(deliveryAuthorizationScreen2, DeliveryAuthorizationScreen.propertyRefs[3]));
                // The checkout target is wrapped in NavigateAndClearSighIn and carried by the
                // sign-in target as its follow-up action, together with the screen's auth event
                // parameters.
                TargetScreen.TalviraSignIn signIn = new TargetScreen.TalviraSignIn(deliveryAuthorizationScreen2.getAuthEventParams2(), new TargetAction.NavigateAndClearSighIn(checkout));
                deliveryAuthorizationScreen2.navigateTo(signIn, null);
                break;
            case 2:
                iu5[] propertyRefs3 = DeliveryAuthorizationScreen.propertyRefs;
                DeliveryAuthorizationScreen deliveryAuthorizationScreen3 = this.screen;
                deliveryAuthorizationScreen3.getClass();
                // The auth source is recorded on the view model before runAuth is called.
                deliveryAuthorizationScreen3.getViewModel8().selectAuthSource(AnalyticsSource.Yandex);
                // runAuth receives the screen, the auth event parameters and a function reference
                // bound to the view model's start method for this source; cases 3, 4 and default
                // repeat this pattern with their own source and method.
                NavigationHelper.runAuth(deliveryAuthorizationScreen3, deliveryAuthorizationScreen3.getAuthEventParams2(), new ReminderScreenAction(0, deliveryAuthorizationScreen3.getViewModel8(), CheckoutScreen.class, "startYandexAuth", "startYandexAuth()V", 0, 17));
                break;
            case 3:
                iu5[] propertyRefs4 = DeliveryAuthorizationScreen.propertyRefs;
                DeliveryAuthorizationScreen deliveryAuthorizationScreen4 = this.screen;
                deliveryAuthorizationScreen4.getClass();
                deliveryAuthorizationScreen4.getViewModel8().selectAuthSource(AnalyticsSource.VK_ID);
                NavigationHelper.runAuth(deliveryAuthorizationScreen4, deliveryAuthorizationScreen4.getAuthEventParams2(), new ReminderScreenAction(0, deliveryAuthorizationScreen4.getViewModel8(), CheckoutScreen.class, "startVKAuth", "startVKAuth()V", 0, 18));
                break;
            case 4:
                iu5[] propertyRefs5 = DeliveryAuthorizationScreen.propertyRefs;
                DeliveryAuthorizationScreen deliveryAuthorizationScreen5 = this.screen;
                deliveryAuthorizationScreen5.getClass();
                deliveryAuthorizationScreen5.getViewModel8().selectAuthSource(AnalyticsSource.ZaltaFen);
                NavigationHelper.runAuth(deliveryAuthorizationScreen5, deliveryAuthorizationScreen5.getAuthEventParams2(), new ReminderScreenAction(0, deliveryAuthorizationScreen5.getViewModel8(), CheckoutScreen.class, "startSberAuth", "startSberAuth()V", 0, 19));
                break;
            // Default handles every kind other than 0 to 4, not only 5.
            default:
                iu5[] propertyRefs6 = DeliveryAuthorizationScreen.propertyRefs;
                DeliveryAuthorizationScreen deliveryAuthorizationScreen6 = this.screen;
                deliveryAuthorizationScreen6.getClass();
                deliveryAuthorizationScreen6.getViewModel8().selectAuthSource(AnalyticsSource.TinkoffID);
                NavigationHelper.runAuth(deliveryAuthorizationScreen6, deliveryAuthorizationScreen6.getAuthEventParams2(), new ReminderScreenAction(0, deliveryAuthorizationScreen6.getViewModel8(), CheckoutScreen.class, "startTIDAuth", "startTIDAuth()V", 0, 20));
                break;
        }
    }
}
