/*
 * Handles taps on the order detail screen; instances differ only by id, and that id chooses the
 * action in onClick. Most branches log an event on the screen and then navigate, start
 * OrderChangesCoroutine, open a dialog or tooltip, or edit the screen's list adapter. Two branches
 * also write app preferences. Ids 1 and 6 run the same confirm-changes action, and ids 2 and 7
 * both cancel, though only 2 first checks that the order has loaded.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiOrder;
import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.MutableTarget;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.order.AnOrderDetailScreen;

public final class OrderDetailClickListener implements View.OnClickListener {
    /**
     * 0 to 11 map to cases; every other id shows the price tooltip.
     */
    public final int id;
    public final AnOrderDetailScreen screen;

    public OrderDetailClickListener(AnOrderDetailScreen screen, int id) {
        this.id = id;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int i3 = this.id;
        AnOrderDetailScreen anOrderDetailScreen = this.screen;
        switch (i3) {
            case 0:
                anOrderDetailScreen.goBack();
                return;
            case 1:
                anOrderDetailScreen.logEvent("confirm order changes");
                // Hands OrderChangesCoroutine to CoroutineLauncher with the screen's scope; case 6
                // repeats this exactly.
                CoroutineLauncher.launch(anOrderDetailScreen.getScope(), new OrderChangesCoroutine(anOrderDetailScreen, null, 1));
                return;
            case 2:
                // With no loaded order this tap does nothing; case 7 calls onCancelOrderTap with
                // no such check.
                if (anOrderDetailScreen.order != null) {
                    anOrderDetailScreen.onCancelOrderTap();
                    return;
                }
                return;
            case 3:
                anOrderDetailScreen.getRouter().openTarget(new MutableTarget.Chat(anOrderDetailScreen.getOrderId()));
                return;
            case 4: {
                anOrderDetailScreen.logEvent("close push notification block");
                AppCompanion appCompanion = App.Companion;
                AppPreferences appPreferences = (AppPreferences) AppServices.getData();
                // Stores false in the order-details push preference, passing PROPERTIES[37] as its
                // property descriptor, then removes the block from the list shown on screen.
                appPreferences.notificationsOrderDetailsPushEnabled.setValue(appPreferences, AppPreferences.PROPERTIES[37], Boolean.FALSE);
                ProductsBlockView listAdapter = anOrderDetailScreen.getListAdapter();
                Iterable items = (Iterable) listAdapter.getItems();
                ArrayList arrayList = new ArrayList();
                // placeholder items are dropped from the list
                for (Object listItem : items) {
                    Object kept = listItem instanceof PlaceholderItem ? null : listItem;
                    if (kept == null) {
                        listItem = null;
                    } else if (!kept.equals(listItem)) {
                        listItem = kept;
                    }
                    if (listItem != null) {
                        arrayList.add(listItem);
                    }
                }
                listAdapter.setItems(arrayList);
                return;
            }
            case 5:
                anOrderDetailScreen.navigateTo(TargetScreen.NotificationSettings.INSTANCE, null);
                // The flag is set after the navigation call, recording that settings were opened
                // from this screen.
                anOrderDetailScreen.notificationsRequested = true;
                return;
            case 6:
                anOrderDetailScreen.logEvent("confirm order changes");
                CoroutineLauncher.launch(anOrderDetailScreen.getScope(), new OrderChangesCoroutine(anOrderDetailScreen, null, 1));
                return;
            case 7:
                anOrderDetailScreen.onCancelOrderTap();
                return;
            case 8:
                anOrderDetailScreen.logEvent("pay");
                // Opens online payment for this order, passing true as the second argument.
                anOrderDetailScreen.navigateTo(new TargetScreen.OnlinePayment(anOrderDetailScreen.getOrderId(), true), null);
                return;
            case 9:
                anOrderDetailScreen.logEvent("order in different pharmacy");
                anOrderDetailScreen.onRepeatOrderTap();
                return;
            case 10:
                // Confirmation dialog built from resource texts, with OrderDialogCallback id 0
                // passed as its callback.
                AlertDialogs.show(anOrderDetailScreen, TextFactory.resource(2131952313, new Object[0]), null, TextFactory.resource(2131952314), ConfirmDialog.DEFAULT_MESSAGE_TEXT, new OrderDialogCallback(anOrderDetailScreen, 0), 50);
                return;
            case 11: {
                ApiOrder apiOrder = anOrderDetailScreen.order;
                // The order id is added to the hidden set only when the order exists and its
                // delivery text is non-blank. The refresh below runs either way, even with no
                // order.
                if (apiOrder != null) {
                    String deliveryAtText = apiOrder.getDeliveryAtText();
                    if (deliveryAtText != null && !StringsKt.isBlank(deliveryAtText)) {
                        AppCompanion appCompanion = App.Companion;
                        SetPreference hiddenOrders = ((AppPreferences) AppServices.getData()).orderDeliveryTimeChangedHidden;
                        PropertyKey property = AppPreferences.PROPERTIES[29];
                        // PROPERTIES[29] serves as the descriptor for the
                        // orderDeliveryTimeChangedHidden set preference that receives the id.
                        new SetPreferenceAccessor(hiddenOrders, property).add(anOrderDetailScreen.getOrderId());
                    }
                }
                // Re-maps the list through ListItemMapper with id 21.
                anOrderDetailScreen.getListAdapter().refresh(new ListItemMapper(21));
                return;
            }
            default:
                anOrderDetailScreen.logEvent("price info tap");
                // The tooltip is anchored to the tapped view.
                BadgeFormatter.showTooltip(view, 2131952338);
                return;
        }
    }
}
