/*
 * Handles a tap on a filter option row by toggling that option. It logs a "filter option tap"
 * event whose button value is "off" if the row was checked and "on" otherwise, removes or adds the
 * option, then asks target to refresh item extra. With kind 0, owner, position and callback are
 * cast to a delivery filter screen, the option name and a DeliveryFilterElement. With any other
 * kind, they are cast to a category filter sheet, a FilterElement and a HashSet of selected ids.
 * Any other argument types throw ClassCastException.
 */
package unnamed;

import android.view.View;

import java.util.HashSet;

import kotlin.Pair;

import ru.talvira.app.model.storable.DeliveryFilterElement;
import ru.talvira.app.model.storable.FilterElement;
import ru.talvira.app.screens.delivery.ADeliveryFilterOptionScreen;
import ru.talvira.app.ui.bottomsheet.ABottomSheet;
import ru.talvira.app.ui.bottomsheet.CategoryFiltersBottomSheet;

public final class FilterClickListener2 implements View.OnClickListener {
    public final Object callback;
    public final int extra;
    public final boolean checked;
    public final int kind;
    public final Object position;
    public final PresenterAdapter target;
    public final Object owner;

    public FilterClickListener2(Object owner, boolean checked, Object position, Object callback, PresenterAdapter target, int extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.checked = checked;
        this.position = position;
        this.callback = callback;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // checked is fixed at construction and never changed here, so this instance performs the
        // same add or remove on every click.
        boolean wasChecked = this.checked;
        switch (this.kind) {
            case 0: {
                ADeliveryFilterOptionScreen screen = (ADeliveryFilterOptionScreen) this.owner;
                CharSequence name = (CharSequence) this.position;
                DeliveryFilterElement option = (DeliveryFilterElement) this.callback;
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("button", wasChecked ? "off" : "on");
                pairs[1] = new Pair<>("option_name", name);
                screen.logEvent("filter option tap", pairs);
                if (wasChecked) {
                    screen.removeOption(option.getOption());
                } else {
                    screen.addOption(option.getOption());
                }
                this.target.notifyItemChanged(this.extra);
                break;
            }
            default: {
                ABottomSheet sheet = (CategoryFiltersBottomSheet) this.owner;
                FilterElement option = (FilterElement) this.position;
                // The set holds selected option ids; adding an id already present, or removing one
                // that is absent, leaves it unchanged.
                HashSet selected = (HashSet) this.callback;
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>("button", wasChecked ? "off" : "on");
                String name = option.getTitle();
                pairs[1] = new Pair<>("option_name", name);
                sheet.sendEvent("filter option tap", pairs);
                if (wasChecked) {
                    selected.remove(option.getId());
                } else {
                    selected.add(option.getId());
                }
                this.target.notifyItemChanged(this.extra);
                break;
            }
        }
    }
}
