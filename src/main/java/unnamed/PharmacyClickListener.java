/*
 * Handles taps on pharmacy controls of the order detail screen, branching on kind. Kind 0 logs a
 * "create route" event with the pharmacy and network ids of the screen's current order, then opens
 * a route to the pharmacy given to this listener. Any other kind logs "additional information"
 * with this pharmacy's network id. It then shows an action sheet built from the pharmacy's phone
 * numbers and pharmacy actions.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.order.AnOrderDetailScreen;

public final class PharmacyClickListener implements View.OnClickListener {
    public final int kind;
    public final AnOrderDetailScreen screen;
    public final ApiPharmacy pharmacy;

    public PharmacyClickListener(int kind, ApiPharmacy pharmacy, AnOrderDetailScreen screen) {
        this.kind = kind;
        this.screen = screen;
        this.pharmacy = pharmacy;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ApiPharmacy pharmacy = this.pharmacy;
        AnOrderDetailScreen screen = this.screen;
        switch (kind) {
            case 0: {
                ApiOrder order = screen.order;
                Long networkId = null;
                ApiPharmacy orderPharmacy;
                Long pharmacyId;
                // A null order and an order without a pharmacy both give a null pharmacy_id; the
                // event is still sent with that null.
                if (order != null && (orderPharmacy = order.getPharmacy()) != null) {
                    pharmacyId = orderPharmacy.getId();
                } else {
                    pharmacyId = null;
                }
                Pair pharmacyIdParam = new Pair<>("pharmacy_id", pharmacyId);
                ApiOrder currentOrder = screen.order;
                if (currentOrder != null) {
                    ApiPharmacy currentPharmacy = currentOrder.getPharmacy();
                    if (currentPharmacy != null) {
                        networkId = currentPharmacy.getPharmacyNetworkId();
                    }
                }
                // The logged ids come from screen.order while the route uses this.pharmacy, so the
                // two can name different pharmacies if those objects differ.
                screen.trackEvent("create route", pharmacyIdParam, new Pair<>("network_id", networkId));
                RouteLauncher launcher = Navigation.routeLauncher;
                Context context = screen.requireContext();
                context.getClass();
                launcher.getClass();
                RouteLauncher.openRoute(context, pharmacy);
                return;
            }
            default: {
                Pair[] params = new Pair[1];
                Long networkId = pharmacy.getPharmacyNetworkId();
                params[0] = new Pair<>("network_id", networkId);
                screen.trackEvent("additional information", params);
                ArrayList list = new ArrayList<>();
                String phone = pharmacy.getPhone();
                // Null and blank numbers get no row, so "  " is skipped. A shown number becomes
                // the row title under the shared subtitle resource.
                if (phone != null && !StringsKt.isBlank(phone)) {
                    Text.Companion.getClass();
                    Text title = TextFactory.fromString(phone);
                    Text subtitle = TextFactory.fromResource(2131953215);
                    PhoneAction action = new PhoneAction(screen, phone, 0);
                    list.add(new ActionItem(2131231754, title, subtitle, action));
                }
                String phoneExtended = pharmacy.getPhoneExtended();
                if (phoneExtended != null && !StringsKt.isBlank(phoneExtended)) {
                    Text.Companion.getClass();
                    Text title = TextFactory.fromString(phoneExtended);
                    Text subtitle = TextFactory.fromResource(2131953215);
                    // This row differs from the main phone row only in its text and in the 1
                    // passed to PhoneAction instead of 0.
                    PhoneAction action = new PhoneAction(screen, phoneExtended, 1);
                    list.add(new ActionItem(2131231754, title, subtitle, action));
                }
                // This row is added unconditionally, so the sheet always has at least one row.
                // Rows appear in the order main phone, extended phone, this action, then the
                // optional extra.
                PharmacyAction firstAction = new PharmacyAction(0, pharmacy, screen);
                list.add(new ActionItem(2131231664, 2131952542, firstAction));
                // For example, with both phones blank and extraActionVisible false, the sheet
                // shows exactly one row.
                if (screen.extraActionVisible) {
                    PharmacyAction extraAction = new PharmacyAction(1, pharmacy, screen);
                    list.add(new ActionItem(2131231607, 2131952875, extraAction));
                }
                ActionSheets.show(screen, list);
                return;
            }
        }
    }

}
