/*
 * A single Function1 that carries many small lambdas, with id choosing which body invoke runs on
 * its argument. The bodies serve several screens. Some are predicates on screen and pharmacy
 * state, some extract ids, prices, counts or a rating, some return constant keys of 1L, and some
 * mark a pickup confirmation screen for reload. Every body casts obj to the type it expects, so an
 * argument of another type fails with ClassCastException. Most also call getClass, so null fails
 * with NullPointerException. Any id outside 0 to 28, negative ones included, runs the last body.
 */
package unnamed;

import ru.talvira.app.screens.Screen;

import java.util.Comparator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiMapPartner;
import ru.talvira.app.model.storable.DeliveryFilterElement;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.auth.ACodeScreen;
import ru.talvira.app.screens.auth.APhoneCodeScreen;
import ru.talvira.app.screens.cart.PickupConfirmScreen;
import ru.talvira.app.screens.delivery.ADeliveryFilterOptionScreen;
import ru.talvira.app.screens.kit.AKitScreen;
import ru.talvira.app.screens.pharmacies.AMapScreen;
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen;

public final class LambdaSelector implements Function1 {
    public final int id;

    public LambdaSelector(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                AppScreen it = (AppScreen) obj;
                PropertyInfo[] propertyInfoArr = ACodeScreen.properties;
                it.getClass();
                // True only when the screen's screenInfo is Screen.Home; the result is boxed as a
                // Boolean.
                return it.screenInfo == Screen.Home;
            case 1:
                CodeHeaderItem it2 = (CodeHeaderItem) obj;
                PropertyInfo[] propertyInfoArr2 = ACodeScreen.properties;
                it2.getClass();
                // Ids 1, 2, 8, 10, 11, 17 to 22 and 28 ignore the argument beyond the null check
                // and return 1L, so every item of that type maps to the same value.
                return 1L;
            case 2:
                CodeInputItem it3 = (CodeInputItem) obj;
                PropertyInfo[] propertyInfoArr3 = ACodeScreen.properties;
                it3.getClass();
                return 1L;
            case 3:
                DeliveryFilterElement it4 = (DeliveryFilterElement) obj;
                PropertyInfo[] propertyInfoArr4 = ADeliveryFilterOptionScreen.propertyRefs;
                it4.getClass();
                return it4.getId();
            case 4:
                KitEntry it5 = (KitEntry) obj;
                PropertyInfo[] propertyInfoArr5 = AKitScreen.kitProperties;
                it5.getClass();
                return it5.id;
            case 5:
                PickupPharm it6 = (PickupPharm) obj;
                Comparator comparator = AMapScreen.comparator;
                it6.getClass();
                // Ids 5 and 16 test for a missing pickupInfo, and ids 6 and 12 test for a present
                // one; the bodies within each pair are identical.
                return it6.pickupInfo == null;
            case 6:
                PickupPharm it7 = (PickupPharm) obj;
                Comparator comparator2 = AMapScreen.comparator;
                it7.getClass();
                return it7.pickupInfo != null;
            case 7:
                ApiMapPartner it8 = (ApiMapPartner) obj;
                Comparator comparator3 = AMapScreen.comparator;
                // The total rating is widened to double. There is no getClass check here, but a
                // null partner still fails on getRating.
                return (double) it8.getRating().getTotalRating();
            case 8:
                MapHeaderItem it9 = (MapHeaderItem) obj;
                Comparator comparator4 = AMapScreen.comparator;
                it9.getClass();
                return 1L;
            case 9:
                MapOptionItem it10 = (MapOptionItem) obj;
                Comparator comparator5 = AMapScreen.comparator;
                it10.getClass();
                // The option's enum ordinal, widened to long.
                return (long) it10.option.ordinal();
            case 10:
                MapFilterItem it11 = (MapFilterItem) obj;
                Comparator comparator6 = AMapScreen.comparator;
                it11.getClass();
                return 1L;
            case 11:
                MapEmptyItem it12 = (MapEmptyItem) obj;
                Comparator comparator7 = AMapScreen.comparator;
                it12.getClass();
                return 1L;
            case 12:
                PickupPharm it13 = (PickupPharm) obj;
                Comparator comparator8 = AMapScreen.comparator;
                it13.getClass();
                return it13.pickupInfo != null;
            case 13:
                PickupPharm it14 = (PickupPharm) obj;
                Comparator comparator9 = AMapScreen.comparator;
                it14.getClass();
                // Ids 13 and 15 return the same price.
                return it14.price;
            case 14:
                PickupPharm it15 = (PickupPharm) obj;
                Comparator comparator10 = AMapScreen.comparator;
                it15.getClass();
                // Negated, so an ascending order on this value lists larger counts first; for
                // example, counts 5 and 2 give -5 and -2.
                return -it15.totalCount;
            case 15:
                PickupPharm it16 = (PickupPharm) obj;
                Comparator comparator11 = AMapScreen.comparator;
                it16.getClass();
                return it16.price;
            case 16:
                PickupPharm it17 = (PickupPharm) obj;
                Comparator comparator12 = AMapScreen.comparator;
                it17.getClass();
                return it17.pickupInfo == null;
            case 17:
                MapLoadingItem it18 = (MapLoadingItem) obj;
                Comparator comparator13 = AMapScreen.comparator;
                it18.getClass();
                return 1L;
            case 18:
                MapErrorItem it19 = (MapErrorItem) obj;
                Comparator comparator14 = AMapScreen.comparator;
                it19.getClass();
                return 1L;
            case 19:
                MapFooterItem it20 = (MapFooterItem) obj;
                Comparator comparator15 = AMapScreen.comparator;
                it20.getClass();
                return 1L;
            case 20:
                Page1Params it21 = (Page1Params) obj;
                it21.getClass();
                return 1L;
            case 21:
                Page2State it22 = (Page2State) obj;
                it22.getClass();
                return 1L;
            case 22:
                Page3Params it23 = (Page3Params) obj;
                it23.getClass();
                return 1L;
            case 23:
                ActionPayload it24 = (ActionPayload) obj;
                it24.getClass();
                // Ids 23 and 27 only check for null and return Unit.
                return Unit.INSTANCE;
            case 24:
                CartElement it25 = (CartElement) obj;
                int i = APharmacySelectorScreen.DEFAULT_INDEX;
                it25.getClass();
                return it25.cartItem.getProductId();
            case 25:
                AppScreen it26 = (AppScreen) obj;
                PropertyInfo[] propertyInfoArr6 = APhoneCodeScreen.properties;
                it26.getClass();
                // Any other screen type passes through unchanged; ids 25 and 26 have identical
                // bodies.
                PickupConfirmScreen pickupConfirmScreen = it26 instanceof PickupConfirmScreen ? (PickupConfirmScreen) it26 : null;
                if (pickupConfirmScreen != null) {
                    pickupConfirmScreen.needsReload = true;
                }
                return Unit.INSTANCE;
            case 26:
                AppScreen it27 = (AppScreen) obj;
                PropertyInfo[] propertyInfoArr7 = APhoneCodeScreen.properties;
                it27.getClass();
                PickupConfirmScreen pickupConfirmScreen2 = it27 instanceof PickupConfirmScreen ? (PickupConfirmScreen) it27 : null;
                if (pickupConfirmScreen2 != null) {
                    pickupConfirmScreen2.needsReload = true;
                }
                return Unit.INSTANCE;
            case 27:
                ScreenPayload it28 = (ScreenPayload) obj;
                it28.getClass();
                return Unit.INSTANCE;
            case 28:
                PrescriptionListRequest it29 = (PrescriptionListRequest) obj;
                it29.getClass();
                return 1L;
            default:
                PrescriptionItem it30 = (PrescriptionItem) obj;
                it30.getClass();
                return it30.id;
        }
    }
}
