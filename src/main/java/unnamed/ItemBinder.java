package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiCartAnalogItem;
import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.api.model.ApiMapCartItem;
import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.ApiProductOrder;
import ru.talvira.api.model.ApiProductSummary;
import ru.talvira.app.screens.order.AnOrderDetailScreen;
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen;
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter;

/**
 * Binds one list row in one of two layouts chosen by type: 0 fills a pharmacy-selector cart card,
 * any other value fills an order-detail product row. What the two captures and the flag hold
 * depends on that mode.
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
                APharmacySelectorScreen aPharmacySelectorScreen = (APharmacySelectorScreen) first;
                Function0 function0 = (Function0) second;
                CardBinding2 card = (CardBinding2) binding;
                CommonRecyclerViewAdapter adapter = (CommonRecyclerViewAdapter) adapterArg;
                ((Integer) position).intValue();
                CartElement item = (CartElement) element;
                ApiMapCartItem src = item.cartItem;
                ApiProductSummary summary = aPharmacySelectorScreen.findProductSummary(src.getProductId());
                // Without a product summary nothing on the card is touched, so it keeps whatever
                // it last showed.
                if (summary == null) {
                    return Unit.INSTANCE;
                }
                // The first request item with the same product id gives the count; with no match
                // the count is 0.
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
                boolean z2 = this.flag;
                UiHelpersKt.bindCartItem(card, z2, summary, src, count);
                ApiCartAnalogItem analog = item.analog;
                TextView mode2 = card.title;
                AnalogType analogType = analog != null ? AnalogItemMapper.toAnalogType(analog) : null;
                // A missing analog maps to -1, which hides the title. Mapping 1 shows "find
                // analog", mapping 2 shows "find generic", anything else hides it.
                int i = analogType == null ? -1 : AnalogTypeMappings.$SwitchMap$unnamed$AnalogType[analogType.ordinal()];
                if (i != 1) {
                    if (i != 2) {
                        mode2.setVisibility(8);
                    } else {
                        mode2.setVisibility(0);
                        mode2.setText(R.string.product_action_find_generic);
                        // The last argument picks the listener variant: 1 for the generic search,
                        // 0 for the analog search.
                        mode2.setOnClickListener(new AnalogClickListener(aPharmacySelectorScreen, z2, src, analog, function0, 1));
                    }
                } else {
                    mode2.setVisibility(0);
                    mode2.setText(R.string.product_action_find_analog);
                    mode2.setOnClickListener(new AnalogClickListener(aPharmacySelectorScreen, z2, src, analog, function0, 0));
                }
                View cardRoot = card.root;
                cardRoot.setBackground(null);
                return Unit.INSTANCE;
            default:
                // In this mode the first capture computes the count for an item and the second is
                // the order screen.
                Function1 countOf = (Function1) first;
                AnOrderDetailScreen aOrderScreen = (AnOrderDetailScreen) second;
                OrderItemBinding holder = (OrderItemBinding) binding;
                CommonRecyclerViewAdapter adapter2 = (CommonRecyclerViewAdapter) adapterArg;
                ((Integer) position).intValue();
                ApiProductOrder item2 = (ApiProductOrder) element;
                int count2 = ((Number) countOf.invoke(item2)).intValue();
                boolean highlighted = this.flag;
                // The flag picks the count text format, and also whether the price is shown.
                int valForm = highlighted ? R.string.forms_in_order : R.string.forms_not_in_order;
                holder.root.setOnClickListener(new ActionClickListener(22, aOrderScreen, item2));
                TextView expirationLabel = holder.expirationView;
                String expirationDate = item2.getExpirationDate();
                // An expiration date wins over low quantity, so at most one warning is shown. Both
                // branches reset background, padding, icon and tint the same way, so the label
                // looks identical whichever warning fills it.
                if (expirationDate != null && !StringsKt.isBlank(expirationDate)) {
                    expirationLabel.setText(aOrderScreen.getString(R.string.product_expiration_info, item2.getExpirationDate()));
                    int color = expirationLabel.getContext().getColor(R.color.warning);
                    expirationLabel.setTextColor(color);
                    expirationLabel.setBackgroundResource(0);
                    expirationLabel.setPadding(0, 0, 0, 0);
                    expirationLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_badge, 0, 0, 0);
                    expirationLabel.setCompoundDrawableTintList(ColorStateList.valueOf(color));
                    expirationLabel.setVisibility(0);
                    expirationLabel.setOnClickListener(new OrderClickListener(expirationLabel, aOrderScreen, 0));
                } else if (item2.isLowQuantity()) {
                    expirationLabel.setText(R.string.product_qty_low_info);
                    int color2 = expirationLabel.getContext().getColor(R.color.warning);
                    expirationLabel.setTextColor(color2);
                    expirationLabel.setBackgroundResource(0);
                    expirationLabel.setPadding(0, 0, 0, 0);
                    expirationLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_badge, 0, 0, 0);
                    expirationLabel.setCompoundDrawableTintList(ColorStateList.valueOf(color2));
                    expirationLabel.setVisibility(0);
                    ApiOrder apiOrder = aOrderScreen.apiOrder;
                    Object extendedPickup = apiOrder != null ? apiOrder.getExtendedPickup() : null;
                    // The click variant depends on whether the order has an extended pickup: 1
                    // without one, 2 with one.
                    if (extendedPickup == null) {
                        expirationLabel.setOnClickListener(new OrderClickListener(expirationLabel, aOrderScreen, 1));
                    } else {
                        expirationLabel.setOnClickListener(new OrderClickListener(expirationLabel, aOrderScreen, 2));
                    }
                } else {
                    expirationLabel.setVisibility(8);
                }
                // An empty image list passes null here.
                ProductImageLoader.loadListing(AppServices.getImageHelper(), holder.imageView, CollectionsKt.firstOrNull(item2.getImageInfos()), ImageKind.Thumbnail, null, 24);
                TextView doseView = holder.doseView;
                // The dose line joins these parts in this order; blank parts are dropped first, so
                // no empty segments appear.
                String[] elements = {item2.getDose(), item2.getDosageFormSize(), item2.getDosage(), item2.getDfc(), item2.getPackDosage(), item2.getAmountText()};
                ArrayList parts = ArrayUtils.toArrayList(elements);
                ArrayList nonBlankParts = new ArrayList();
                for (Object part : parts) {
                    String text = (String) part;
                    if (!StringsKt.isBlank(text)) {
                        nonBlankParts.add(part);
                    }
                }
                doseView.setText(CollectionsKt.O(nonBlankParts, null, null, null, null, 63));
                holder.titleView.setText(item2.getTitle());
                ViewUtils.setTextOrHide(holder.subtitleView, AppFormatUtils.orderProducerCountry(item2), true);
                TextView priceView = holder.priceView;
                // The price is shown only when the flag is set, and an updated price replaces the
                // base price. Otherwise null hides the view.
                if (highlighted) {
                    Float updatedPrice = item2.getUpdatedPrice();
                    float price;
                    if (updatedPrice == null) {
                        price = item2.getPrice();
                    } else {
                        price = updatedPrice.floatValue();
                    }
                    priceText = ProductFormatUtils.formatPrice(price, false);
                } else {
                    priceText = null;
                }
                ViewUtils.setTextOrHide(priceView, priceText, true);
                ViewUtils.setTextFromContext(holder.actionView, true, new PriceLabelFormatter(highlighted, item2, count2, valForm));
                TextView countView = holder.countView;
                Context context2 = countView.getContext();
                // Count text is hidden for 0, and for 1 only when the flag is set. For example,
                // count 1 with the flag clear still shows the "not in order" text with 1.
                if (count2 != 0) {
                    if (count2 != 1) {
                        countText = context2.getString(valForm, Integer.valueOf(count2));
                    } else if (!highlighted) {
                        countText = context2.getString(valForm, Integer.valueOf(count2));
                    } else {
                        countText = null;
                    }
                } else {
                    countText = null;
                }
                ViewUtils.setTextOrHide(countView, countText, true);
                View recipeRoot = holder.recipeBinding.root;
                // The recipe block is visible only for products that need a recipe.
                recipeRoot.setVisibility(item2.getHasRecipe() ? 0 : 8);
                return Unit.INSTANCE;
        }
    }
}
