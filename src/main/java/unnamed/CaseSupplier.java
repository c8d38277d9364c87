/*
 * Packs many small no-argument callbacks into one Function0. The constructor stores a kind number
 * and a target, and invoke switches on the kind and casts the target to that branch's type. Each
 * branch then either returns a value, such as a class name, a new state or binding object, a
 * camera frame-rate range or a list, or runs a side effect and returns Unit. Kind and target must
 * match, because a wrong target type fails with ClassCastException only when invoke runs.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.database.AppDatabase_Impl;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.auth.APhoneCodeScreen;
import ru.talvira.app.screens.auth.AnAuthorizationScreen;
import ru.talvira.app.screens.cart.ApplyBonusesBottomSheet;
import ru.talvira.app.screens.order.AnOrderProcessingScreen;
import ru.talvira.app.screens.pharmacies.AnUserLocationTrackScreen;
import ru.talvira.app.screens.product_list.ACatalogProductListScreen;
import ru.talvira.app.ui.bottomsheet.ABottomSheet;

public final class CaseSupplier implements Function0 {
    /**
     * Selects invoke's branch; a value without its own case falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver or argument for that branch; its runtime type depends on kind.
     */
    public final Object target;

    public CaseSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind to 13, so invoke reads the device's auto-exposure target frame-rate ranges; the
     * quirk argument is not stored.
     */
    public CaseSupplier(CameraDevice2 cameraDevice2, AeFpsRangeLegacyQuirk quirk) {
        this.kind = 13;
        this.target = cameraDevice2;
    }

    @Override
    public final Object invoke() {
        Range range = null;
        switch (this.kind) {
            // Cases 0, 10 and 26 return the simple name of the runtime class, so a subclass
            // reports its own name.
            case 0:
                return ((ABottomSheet) this.target).getClass().getSimpleName();
            case 1:
                ACatalogProductListScreen aCatalogProductListScreen = (ACatalogProductListScreen) this.target;
                KProperty[] kPropertyArr = ACatalogProductListScreen.properties;
                return new BannerBinding(BannerPlacement.SubcategoryBanner, aCatalogProductListScreen);
            // Cases 2 and 8 reset a state holder to its initial value and return Unit.
            case 2:
                ((KitViewModel) this.target).loadingState.setValue(InitialValue.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 14 wrap the target's coroutine scope in a fresh ViewState on each
                // call.
                return new ViewState(StateFlowConverter.getScope((CoroutineContextHolder) this.target));
            case 4:
                APhoneCodeScreen aPhoneCodeScreen = (APhoneCodeScreen) this.target;
                KProperty[] kPropertyArr2 = APhoneCodeScreen.properties;
                // The event is logged with its click source before the screen is popped.
                aPhoneCodeScreen.logEvent("order without referral", new Pair("click_source", "hint"));
                AppScreen.popScreen(aPhoneCodeScreen, null, new LambdaSelector(26), 1);
                return Unit.INSTANCE;
            case 5:
                PaymentOrderScreen2 paymentOrderScreen2 = (PaymentOrderScreen2) this.target;
                // Builds a timer from the payment screen's name and its coroutine scope.
                return new CountdownTimer(paymentOrderScreen2.getScreenName(), StateFlowConverter.getScope(paymentOrderScreen2));
            case 6:
                CallConfirmationViewModel callConfirmationViewModel = (CallConfirmationViewModel) this.target;
                // The current flag goes through handleEvent, so the change follows the view
                // model's normal event path.
                boolean callAvailable = callConfirmationViewModel.config.getCallAvailable();
                callConfirmationViewModel.handleEvent(new CallAvailabilityUpdate(callAvailable));
                return Unit.INSTANCE;
            case 7:
                AMapViewModel aMapViewModel = (AMapViewModel) this.target;
                return new PharmacyCartCache(aMapViewModel.cartStore);
            case 8:
                ((PrescriptionScreenBase) this.target).itemsState.setValue(InitialValue.INSTANCE);
                return Unit.INSTANCE;
            // case 9: reminder/AReminderProductListScreen's list pages (copy out of the build); the program's reminder search is search/ReminderSearchScreen / ReminderSearchResultScreen.
            case 10:
                return ((BaseScreenFragment) this.target).getClass().getSimpleName();
            // 11: instruction pages of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            case 12:
                ((ActionHolder) this.target).action.invoke();
                // Reports TRUE once the held action has run, whatever that action did.
                return Boolean.TRUE;
            case 13:
                CameraMetadata2 cameraMetadata2 = (CameraMetadata2) ((CameraDevice2) this.target);
                CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                key.getClass();
                Range[] rangeArr = (Range[]) cameraMetadata2.get(key);
                // Null or empty ranges leave nothing to choose from, so the result is null.
                if (rangeArr == null || rangeArr.length == 0) {
                    return null;
                }
                // Bounds given in thousandths are scaled down; picks the range ending at 30 with the lowest lower bound
                for (Range range2 : rangeArr) {
                    // Example: bounds 15000 and 30000 become 15 and 30, while bounds under 1000,
                    // such as 15 and 30, stay as they are.
                    Range range3 = new Range(Integer.valueOf(((Integer) range2.getLower()).intValue() >= 1000 ? ((Integer) range2.getLower()).intValue() / 1000 : ((Integer) range2.getLower()).intValue()), Integer.valueOf(((Integer) range2.getUpper()).intValue() >= 1000 ? ((Integer) range2.getUpper()).intValue() / 1000 : ((Integer) range2.getUpper()).intValue()));
                    // Example: among [15,30], [7,30] and [30,60], only the first two end at 30 and
                    // [7,30] wins. An equal lower bound does not replace the earlier pick. With no
                    // range ending at 30 the result is null.
                    if (((Integer) range3.getUpper()).intValue() == 30 && (range == null || ((Integer) range3.getLower()).intValue() < ((Integer) range.getLower()).intValue())) {
                        range = range3;
                    }
                }
                return range;
            case 14:
                return new ViewState(StateFlowConverter.getScope((CatalogService) this.target));
            case 15:
                BannerAdvertController bannerAdvertController = (BannerAdvertController) this.target;
                // While the controller is stopped, nothing is shown or rescheduled here.
                if (bannerAdvertController.isRunning()) {
                    int size = bannerAdvertController.adapter.items.size();
                    // Advance to the next item, wrapping back to the first
                    int i2 = bannerAdvertController.currentIndex + 1;
                    // Example: 3 items with currentIndex 2 give 3, which wraps to 0; an empty list
                    // also yields 0.
                    if (i2 < 0 || i2 >= size) {
                        i2 = 0;
                    }
                    bannerAdvertController.currentIndex = i2;
                    bannerAdvertController.showCurrent();
                    bannerAdvertController.scheduleNext();
                }
                return Unit.INSTANCE;
            case 16:
                ListSelector listSelector = (ListSelector) this.target;
                ListPresenter listPresenter = listSelector.getPresenter();
                LambdaFunction predicate = listSelector.predicate;
                Object match = null;
                // Takes the first item the predicate accepts; a null item that matches counts as
                // no match.
                for (Object item : (IterableList) listPresenter) {
                    if ((Boolean) predicate.invoke(item)) {
                        match = item;
                        break;
                    }
                }
                // Without a match the index stays as it is and no next step is scheduled here.
                if (match != null) {
                    int size2 = listSelector.adapter.items.size();
                    // Advance to the next item, wrapping back to the first
                    int i3 = listSelector.currentIndex + 1;
                    if (i3 < 0 || i3 >= size2) {
                        i3 = 0;
                    }
                    listSelector.currentIndex = i3;
                    // Selection goes by the predicate, not by the new index.
                    listSelector.getPresenter().select(listSelector.predicate);
                    listSelector.scheduleNext();
                }
                return Unit.INSTANCE;
            case 17:
                AnAuthorizationScreen anAuthorizationScreen = (AnAuthorizationScreen) this.target;
                KProperty[] kPropertyArr4 = AnAuthorizationScreen.properties;
                return TidTypefaces.createFontFamily((AuthEventParams) anAuthorizationScreen.authEventParamsDelegate.getValue(anAuthorizationScreen, AnAuthorizationScreen.properties[1]));
            case 18:
                AnOrderProcessingScreen anOrderProcessingScreen = (AnOrderProcessingScreen) this.target;
                anOrderProcessingScreen.getClass();
                // Shows the message by resource id, then navigates back.
                anOrderProcessingScreen.showMessage(2131953066, new Object[0]);
                anOrderProcessingScreen.getRouter().back();
                return Unit.INSTANCE;
            case 19:
                ((ListScreenBinding4) this.target).refreshLayout.setRefreshing(false);
                return Unit.INSTANCE;
            case 20:
                ((AnUserLocationTrackScreen) this.target).logEvent("is your city popup button tap", new Pair("answer", "no"));
                return Unit.INSTANCE;
            case 21:
                EventDispatcher.dispatch((PendingEvent) this.target);
                return Unit.INSTANCE;
            case 22:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.target;
                return new DatabaseAccessor(appDatabase_Impl);
            // Logs through the pickup screen held by the sheet.
            case 23:
                ((ApplyBonusesBottomSheet) this.target).pickupScreen.logEvent("change bonuses amount");
                return Unit.INSTANCE;
            case 24:
                ((DialogState) this.target).state.setValue(EmptyValue.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                // The target must be an Object[]; its elements become the list.
                return ListFactory.listOf((Object[]) this.target);
            case 26:
                return ((BaseViewModel) this.target).getClass().getSimpleName();
            case 27:
                // Returns the target itself, only cast.
                return (TextValue) this.target;
            case 28:
                Size[] sizeArrA = ((CamcorderProfileResolutionQuirk) this.target).a.a(34);
                // A null size array becomes an empty list, so the result is never null.
                List listAsList = sizeArrA != null ? Arrays.asList(sizeArrA) : EmptyList.INSTANCE;
                // The debug line is built only when that tag is loggable.
                if (LogConfig.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "supportedResolutions = " + listAsList);
                }
                return listAsList;
            default:
                // Every kind without its own case arrives here. The target must be a
                // SupplierHolder, and each call asks its provider anew and casts the result to
                // FrameInterpolator.
                return (FrameInterpolator) ((SupplierHolder) this.target).provider.get();
        }
    }
}
