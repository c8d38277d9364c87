/*
 * Holds two unrelated click handlers, chosen by kind. Kind 0 toggles a delivery-day filter chip on
 * the map screen, records the change in analytics and reapplies the map filters. Kind 1 validates
 * and submits the feedback form of a Sentry dialog. Each constructor stores its arguments in seven
 * untyped slots, and onClick casts them back by kind, so a constructor's slot order must match the
 * casts in its case.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.app.App;
import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class FilterOrReportClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for the map filter and 1 for feedback.
     */
    public final int kind;
    /**
     * In kind 0 this is the chip being clicked; in kind 1 its text is the error shown on the first
     * field.
     */
    public final TextView statusView;
    /**
     * The types in these slots differ by kind; the casts in onClick give the type of each one.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    // map filters
    public FilterOrReportClickListener(
            final TextView statusView,
            final DeliveryDay first,
            final AMapScreen second,
            final ObjectHolder2 third,
            final MapFiltersProvider fourth,
            final List fifth,
            final MapScreenState sixth,
            final MapLayoutBinding seventh
    ) {
        this.kind = 0;
        this.statusView = statusView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    // feedback dialog
    public FilterOrReportClickListener(
            final io.sentry.android.core.o1 first,
            final EditText second,
            final EditText third,
            final EditText fourth,
            final io.sentry.l5 fifth,
            final TextView statusView,
            final TextView sixth,
            final TextView seventh
    ) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.statusView = statusView;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            case 0: {
                final DeliveryDay value = (DeliveryDay) this.first;
                final AMapScreen aMapScreen = (AMapScreen) this.second;
                final ObjectHolder2 objectHolder2 = (ObjectHolder2) this.third;
                final MapFiltersProvider mapFiltersProvider = (MapFiltersProvider) this.fourth;
                final List list = (List) this.fifth;
                final MapScreenState mapScreenState = (MapScreenState) this.sixth;
                final MapLayoutBinding mapLayoutBinding = (MapLayoutBinding) this.seventh;
                final Comparator b2 = AMapScreen.COMPARATOR;
                // The chip's state is read before every chip in the list is deactivated, so the
                // click inverts this chip's own earlier state. If this chip is in the list, at
                // most one chip stays active.
                final boolean activated = this.statusView.isActivated();
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((FilterChipHolder) iterator.next()).view.setActivated(false);
                }
                this.statusView.setActivated(!activated);
                final ValueState set = ValueState.Set;
                ValueState value2 = null;
                // Analytics records Unset when the chip was active before the click and Set when
                // it was not.
                if (activated) {
                    value2 = ValueState.Unset;
                }
                else {
                    value2 = set;
                }
                final AppAnalytics analytics = AppServices.getAnalytics();
                final MapScreen2 filtersDialog = MapScreen2.FiltersDialog;
                final ProductImageLoader obj = App.component;
                DayLabel label = null;
                // Only the first mapped case reports Today; every other day reports OtherDay.
                switch (j6.$SwitchMap$unnamed$w5[value.ordinal()]) {
                    case 1: {
                        label = DayLabel.Today;
                        break;
                    }
                    default: {
                        label = DayLabel.OtherDay;
                        break;
                    }
                }
                analytics.trackFilterChange(filtersDialog, label, value2);
                // Picking the day the holder already has clears it, so a second tap on the same
                // day removes that filter; any other day replaces it.
                objectHolder2.value = (((DeliveryDay)objectHolder2.value == value) ? null : value);
                // The holder is updated before the provider is invoked, and the map is refiltered
                // from the provider's result.
                AMapScreen.applyFilters(aMapScreen, mapScreenState, mapLayoutBinding, (ApiMapFilters)mapFiltersProvider.invoke());
                break;
            }
            case 1: {
                final io.sentry.android.core.o1 dialog = (io.sentry.android.core.o1)this.first;
                final EditText editText = (EditText)this.second;
                final EditText editText2 = (EditText)this.third;
                final EditText editText3 = (EditText)this.fourth;
                final io.sentry.l5 options = (io.sentry.l5)this.fifth;
                final TextView textView = (TextView)this.sixth;
                final TextView textView2 = (TextView)this.seventh;
                final String trim = editText.getText().toString().trim();
                final String trim2 = editText2.getText().toString().trim();
                final String trim3 = editText3.getText().toString().trim();
                // Checks run in order and stop at the first failure, so one click marks at most
                // one field. The first two fields are required only when their option flags are
                // set; the third is always required.
                if (trim.isEmpty() && options.a) {
                    editText.setError(this.statusView.getText());
                } else if (trim2.isEmpty() && options.c) {
                    editText2.setError(textView.getText());
                } else if (trim3.isEmpty()) {
                    editText3.setError(textView2.getText());
                } else {
                    // The third field's text goes to the constructor, and the first and second go
                    // into c and b.
                    final io.sentry.protocol.k feedback = new io.sentry.protocol.k(trim3);
                    feedback.c = trim;
                    feedback.b = trim2;
                    // dialog.b is attached only when it is non-null.
                    final io.sentry.protocol.w user = dialog.b;
                    if (user != null) {
                        feedback.e = user;
                    }
                    // The thank-you toast (duration 0, Toast.LENGTH_SHORT) appears only when the
                    // send result differs from io.sentry.protocol.w.b. The dialog is cancelled in
                    // either case.
                    if (!io.sentry.r4.b().v().i(feedback).equals(io.sentry.protocol.w.b)) {
                        final Context context = dialog.getContext();
                        Toast.makeText(context, (CharSequence)"Thank you for your report!", 0).show();
                    }
                    dialog.cancel();
                }
                break;
            }
        }
    }
}
