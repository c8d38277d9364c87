/*
 * Serves five callbacks of the pickup-confirm screen, chosen by kind. Each one casts its argument
 * to the type that callback delivers, updates screen state or logs, and returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.app.screens.cart.PickupConfirmScreen;

public final class PickupConfirmCallback implements Function1 {
    public final int kind;
    public final PickupConfirmScreen screen;

    public PickupConfirmCallback(PickupConfirmScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        PickupConfirmScreen screen = this.screen;
        switch (kind) {
            case 0:
                Integer bonuses = (Integer) p1;
                int intValue = bonuses.intValue();
                screen.bonuses = intValue;
                BonusMode discountType;
                // Zero bonuses drops the Bonuses mode but keeps any other discount mode. Any
                // non-zero count switches to Bonuses; for example, 150 sets mode Bonuses with an
                // extra discount of 150.
                if (intValue == 0) {
                    screen.logEvent("reset bonuses window");
                    discountType = screen.discountType == BonusMode.Bonuses ? BonusMode.None : screen.discountType;
                } else {
                    screen.logEvent("use bonuses", new Pair("count", bonuses));
                    discountType = BonusMode.Bonuses;
                }
                screen.discountType = discountType;
                // The bonus count becomes the extra discount as is, and totals are recomputed
                // before the cart is refreshed.
                float extraDiscount = intValue;
                screen.extraDiscount = extraDiscount;
                ViewHelpersKt.hideKeyboardFromFragment(screen);
                screen.updateTotals(screen.total, extraDiscount, 0);
                // Mask 3 marks both leading arguments as defaulted, so the two nulls are
                // placeholders.
                PickupConfirmScreen.refreshCart$default(screen, null, null, 3);
                return Unit.INSTANCE;
            case 1:
                String step = (String) p1;
                // Kind 1 records the result for the given step and disables submitting.
                screen.trackOrderResult(step);
                screen.setSubmitEnabled(false);
                return Unit.INSTANCE;
            case 2:
                boolean inCart = ((Boolean) p1).booleanValue();
                // Kind 2 logs the product ids in the cart when it is shown or hidden, then clears
                // the loading state.
                String action = inCart ? "see cart" : "hide cart";
                Iterable products = (Iterable) screen.getProducts();
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(products, 10));
                Iterator iterator = products.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(Long.valueOf(((ApiCartRequestItem) iterator.next()).getProductId()));
                }
                screen.logEvent(action, new Pair("product", arrayList));
                screen.setLoading(false);
                return Unit.INSTANCE;
            case 3:
                Throwable error = (Throwable) p1;
                // Kind 3 only clears pendingRequest, whatever the error is.
                screen.pendingRequest = null;
                return Unit.INSTANCE;
            default:
                // Any other kind rebinds the user form and ignores its argument.
                screen.bindUserForm();
                return Unit.INSTANCE;
        }
    }
}
