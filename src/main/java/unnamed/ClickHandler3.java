/*
 * Routes a view click to one of many unrelated actions, chosen by an integer mode fixed at
 * construction and applied to a single target object of whatever type that mode expects. Depending
 * on the mode, a click runs a stored callback, goes back on a screen, toggles a switch or
 * checkbox, clears a text field or switches its password masking, logs an analytics event and then
 * closes a sheet, shows a message, or changes player track settings. The only state is the two
 * final fields. The target is cast only when the click arrives, so a mode and target that do not
 * match fail with ClassCastException at that point, not at construction.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.reflect.KProperty;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.media3.ui.PlayerControlView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.api.model.ApiProductSearch;
import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.account.ChangePasswordScreen;
import ru.talvira.app.screens.auth.DirectAuthorizationScreen;
import ru.talvira.app.screens.cart.ConfirmEmailBottomSheet;
import ru.talvira.app.screens.cart.EnterPromocodeBottomSheet;
import ru.talvira.app.screens.cart.PaymentErrorScreen;
import ru.talvira.app.screens.cart.PaymentOnlineScreen;
import ru.talvira.app.screens.cart.DeliveryFiltersScreen;
import ru.talvira.app.screens.feed.FeedScreen;
import ru.talvira.app.screens.menu.PartnerListScreen;
import ru.talvira.app.ui.bottomsheet.ABottomSheet;
import ru.talvira.app.utils.ScreenParams;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value with no matching case falls into the default
     * branch, which treats the target as a TrackSettingsItem.
     */
    public final int mode;
    public final Object target;

    /**
     * The target comes first and the mode second. The same object can be wrapped under different
     * modes to get different click behaviour.
     */
    public ClickHandler3(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int messageRes;
        int i = this.mode;
        Object obj = this.target;
        // Each case casts the shared target to its own type. The cast is checked only here, so the
        // caller must pair each mode with the matching object.
        switch (i) {
            case 0:
                ((ReminderScreenAction) obj).invoke();
                break;
            case 1:
                ((ReminderScreenAction) obj).invoke();
                break;
            case 2:
                ((ChangePasswordScreen) obj).goBack();
                break;
            case 3:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) obj;
                EditText editText = passwordToggleDelegate.editText;
                // With no attached EditText the click does nothing, and the end icon is not
                // refreshed either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus moves into the field only when the clicked view itself holds focus.
                    // Otherwise focus stays where it is.
                    if (view.hasFocus()) {
                        passwordToggleDelegate.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after the clear, so the icon state is computed from the now-empty text.
                    passwordToggleDelegate.refreshEndIcon();
                    break;
                }
                break;
            case 4:
                ((ReminderSelectAction) obj).invoke();
                break;
            case 5:
                ABottomSheet aBottomSheet = (ConfirmEmailBottomSheet) obj;
                // The "close" event is sent before the pane closes, while the sheet is still open.
                aBottomSheet.sendEvent("close");
                aBottomSheet.getBottomSheetPane().close();
                break;
            case 6:
                // The summary is read and logged under the "filters" key before goBack, while the
                // screen still holds its current filter state.
                Pair[] pairArr = new Pair[1];
                DeliveryFiltersScreen deliveryFiltersScreen = (DeliveryFiltersScreen) obj;
                String summaryText = deliveryFiltersScreen.getSummaryText();
                pairArr[0] = new Pair("filters", summaryText);
                deliveryFiltersScreen.logEvent("close filters", pairArr);
                deliveryFiltersScreen.goBack();
                break;
            case 7:
                ((SwitchRowBinding) obj).switchView.toggle();
                break;
            case 8:
                AppScreen directAuthorizationScreen = (DirectAuthorizationScreen) obj;
                directAuthorizationScreen.goBack();
                break;
            case 9:
                ((TapHandler) obj).handleTap();
                break;
            case 10:
                EnterPromocodeBottomSheet enterPromocodeBottomSheet = (EnterPromocodeBottomSheet) obj;
                // The pane is closed first; the promocodeSource callback runs after it.
                enterPromocodeBottomSheet.getBottomSheetPane().close();
                enterPromocodeBottomSheet.promocodeSource.invoke();
                break;
            case 11:
                ReadingLinkHolder readingLinkHolder = (ReadingLinkHolder) obj;
                readingLinkHolder.screen.trackEvent("Filters tap");
                // Logs the tap, then navigates to the product filter screen. That screen is built
                // from a fresh result of the controller's search supplier and its current filter
                // options, so the controller must be a Flow3.
                readingLinkHolder.screen.navigateTo(new TargetScreen.ProductFilters((ApiProductSearch) ((Flow3) readingLinkHolder.controller).searchSupplier.invoke(), ((Flow3) readingLinkHolder.controller).filterOptions), null);
                break;
            case 12:
                // Chooses between two message resources: the first when singleSearch is false, the
                // second when it is true.
                if (!((SearchEnabled) (SearchMode) obj).singleSearch) {
                    messageRes = 2131952471;
                } else {
                    messageRes = 2131952472;
                }
                // Dereferences view, so a null view throws NullPointerException here before any
                // message is shown.
                view.getClass();
                BadgeFormatter.showMessageRes(view, messageRes);
                break;
            case 13:
                ((FeedScreen) obj).goBack();
                break;
            // case 14 (barcode screen back): its body is in LoyaltyCardBarcodeScreen.
            case 15:
                ((ClickAction) obj).invoke();
                break;
            case 16:
                Text text2 = (Text) obj;
                view.getClass();
                BadgeFormatter.showMessageText(view, text2);
                break;
            case 17:
                ((MenuRowHolder) obj).listener.onRowClick();
                break;
            case 18:
                ((com.google.android.material.datepicker.g) obj).G();
                throw null;
            case 19:
                ((CheckRowBinding) obj).checkView.toggle();
                break;
            case 20:
                String str = (String) obj;
                view.getClass();
                BadgeFormatter.showMessageString(view, str);
                break;
            case 21:
                ((PartnerListScreen) obj).goBack();
                break;
            // case 22: "close network rating details" (log + dismiss) lives in the partner rating fragment's cancel button.
            // case 23: the partner review list toolbar back lives in menu/PartnerReviewListScreen (goBack).
            case 24:
                NetworkFilterSheet filterSheet = (NetworkFilterSheet) obj;
                KProperty[] sheetProperties = NetworkFilterSheet.delegates;
                // Analytics parameters are built in order: "source"="map" first, then the query
                // pairs derived from the sheet's current map filters, read through delegate
                // property index 2.
                ItemCollector2 itemCollector2 = new ItemCollector2(2);
                itemCollector2.add(new Pair("source", "map"));
                itemCollector2.addAll(MapFilterHelpers.toQueryPairs((ApiMapFilters) filterSheet.filters.getValue(filterSheet, sheetProperties[2])));
                ArrayList items = itemCollector2.items;
                // The collected list is turned into a Pair array. A copy of that array is passed
                // as the varargs of trackParamsAction, together with the screen params read
                // through delegate property index 3.
                Pair[] pairArr3 = (Pair[]) items.toArray(new Pair[items.size()]);
                ProductImageLoader productImageLoader2 = App.Companion;
                ServiceLocator.INSTANCE.getEvents().trackParamsAction((ScreenParams) filterSheet.screenParams.getValue(filterSheet, sheetProperties[3]), "close network list filter", (Pair[]) Arrays.copyOf(pairArr3, pairArr3.length));
                // The sheet is dismissed only after the event is tracked, so the filters and
                // params are read while it still exists.
                filterSheet.dismiss();
                break;
            case 25:
                PasswordVisibilityDelegate visibilityDelegate = (PasswordVisibilityDelegate) obj;
                if (visibilityDelegate.editText != null) {
                    // The cursor offset is saved before the masking changes and restored
                    // afterwards. For example, an end at 5 is set back to 5. A negative value,
                    // meaning no selection, is not restored.
                    int selectionEnd = visibilityDelegate.editText.getSelectionEnd();
                    // Toggles masking. If the field currently uses PasswordTransformationMethod,
                    // it is removed and the text shows. Any other state, including none, gets the
                    // password method applied.
                    if (visibilityDelegate.editText == null || !(visibilityDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        visibilityDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        visibilityDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        visibilityDelegate.editText.setSelection(selectionEnd);
                    }
                    // Runs after the switch, so the icon reflects the new masking state.
                    visibilityDelegate.refreshIcon();
                    break;
                }
                break;
            case 26:
                AppScreen paymentErrorScreen = (PaymentErrorScreen) obj;
                // Resets navigation to Home. A set of three ScreenKind values is passed as the
                // second argument of resetTo.
                paymentErrorScreen.getRouter().resetTo(TargetScreen.Home.INSTANCE, SetsKt.setOf(ScreenKind.CartProcessing, ScreenKind.CartProcessingFast, ScreenKind.Home));
                break;
            case 27:
                ((PaymentOnlineScreen) obj).goBack();
                break;
            case 28:
                PlayerControlView playerControlView = (PlayerControlView) obj;
                playerControlView.o(!playerControlView.L1);
                break;
            default:
                PlayerControlView playerControlView2 = ((TrackSettingsItem) obj).controlView;
                PlaybackController controller = playerControlView2.K1;
                // Does nothing unless the player has a controller and that controller reports
                // command 29 as available.
                if (controller != null && ((PlaybackControllerBase) controller).isCommandAvailable(29)) {
                    DefaultTrackOptions trackOptions = (DefaultTrackOptions) ((PlaybackControllerBase) playerControlView2.K1).getTrackSelectionOptions();
                    // Starts from the current track selection options. It clears the overrides of
                    // type 1, enables type 1 again, and writes the rebuilt options back to the
                    // controller.
                    TrackOptionsBuilder optionsBuilder = new TrackOptionsBuilder(trackOptions);
                    optionsBuilder.clearOverridesOfType(1);
                    optionsBuilder.setTypeDisabled(1, false);
                    ((PlaybackControllerBase) playerControlView2.K1).setTrackSelectionOptions(optionsBuilder.build());
                    // After the options change, slot 1 of the settings descriptions is set to a
                    // string resource and the settings popup is dismissed.
                    playerControlView2.m.descriptions[1] = playerControlView2.getResources().getString(2131952421);
                    playerControlView2.r.dismiss();
                    break;
                }
                break;
        }
    }
}
