/*
 * Binds a cart card in the pharmacy-selector list when built with type 0: it looks up the
 * product's summary, finds the requested count, fills the card, then shows or hides an analog
 * action on the title. Any other type returns Unit without touching the arguments.
 */
package unnamed;

import ru.talvira.app.R;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiCartAnalogItem;
import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.api.model.ApiMapCartItem;
import ru.talvira.api.model.ApiProductSummary;
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen;
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter;

/**
 * Binds one list row chosen by type: 0 fills a pharmacy-selector cart card (the captures are the
 * screen and its callback). The other mode, an order-detail product row, is noted at the switch's end.
 */
public final class ItemBinder implements QuadFunction {
    public final int type;
    public final Object firstCapture;
    public final boolean flag;
    public final Object secondCapture;

    public ItemBinder(int type, Object firstCapture, Object secondCapture, boolean flag) {
        this.type = type;
        this.firstCapture = firstCapture;
        this.flag = flag;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object binding, Object adapterArg, Object position, Object element) {
        String priceText;
        String countText;
        int mode = this.type;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (mode) {
            case 0:
                // For type 0 the first capture must be the pharmacy-selector screen and the second
                // the callback handed to the analog click listeners.
                APharmacySelectorScreen aPharmacySelectorScreen = (APharmacySelectorScreen) first;
                Function0 callback = (Function0) second;
                CardBinding2 card = (CardBinding2) binding;
                CommonRecyclerViewAdapter adapter = (CommonRecyclerViewAdapter) adapterArg;
                ((Integer) position).intValue();
                CartElement item = (CartElement) element;
                ApiMapCartItem src = item.getCartItem();
                ApiProductSummary summary = aPharmacySelectorScreen.getWarningFor(src.getProductId());
                // A product without a summary leaves the card untouched and skips the analog title
                // logic.
                if (summary == null) {
                    return Unit.INSTANCE;
                }
                // Linear search for the first request item with the same product id; with none
                // found the count is 0.
                Iterator it = ((Iterable) aPharmacySelectorScreen.getRequestItems()).iterator();
                ApiCartRequestItem match = null;
                while (it.hasNext()) {
                    ApiCartRequestItem requestItem = (ApiCartRequestItem) it.next();
                    if (src.getProductId() == requestItem.getProductId()) {
                        match = requestItem;
                        break;
                    }
                }
                int count = match != null ? match.getCount() : 0;
                boolean isReplacement = this.flag;
                // The binder's flag is passed as the replacement flag to both the card binding and
                // the analog listeners.
                UiHelpersKt.bindCartItem(card, isReplacement, summary, src, count);
                ApiCartAnalogItem analog = item.getAnalog();
                TextView title = card.title;
                AnalogType analogType = analog != null ? AnalogItemMapper.toAnalogType(analog) : null;
                // Available maps to 1 and Cheap to 2; no analog, or any other analog type, gives
                // -1, which hides the title.
                int i = analogType == AnalogType.Available ? 1 : analogType == AnalogType.Cheap ? 2 : -1;
                if (i != 1) {
                    if (i != 2) {
                        title.setVisibility(View.GONE);
                    } else {
                        title.setVisibility(View.VISIBLE);
                        // Cheap analogs show the find-generic text and use listener mode 1; the
                        // branch below shows find-analog with mode 0.
                        title.setText(R.string.product_action_find_generic);
                        title.setOnClickListener(new AnalogClickListener(aPharmacySelectorScreen, isReplacement, src, analog, callback, 1));
                    }
                } else {
                    title.setVisibility(View.VISIBLE);
                    title.setText(R.string.product_action_find_analog);
                    title.setOnClickListener(new AnalogClickListener(aPharmacySelectorScreen, isReplacement, src, analog, callback, 0));
                }
                // The root's background is cleared on every bind that gets this far.
                card.root.setBackground(null);
                return Unit.INSTANCE;
            default:
                // An order's product row (AnOrderDetailScreen): the program binds it in profile/AnOrderDetailScreen's product row binder; nothing creates another kind here.
                return Unit.INSTANCE;
        }
    }
}
