/*
 * Handles order detail screen actions through one Function1, and actionId picks the branch. Action
 * 0 posts a received list to the invoices divider view. Action 1 logs a cancel event for an
 * ApiOrder and then walks through the cancellation choices. Action 2 and every other value open a
 * pharmacy call, each with a different source label. Each branch returns Unit, and any throwable
 * raised inside is rethrown unchanged.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.ApiProductOrder;
import ru.talvira.api.model.ApiStatusOrder;
import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.order.AnOrderDetailScreen;

public final class OrderDetailActions implements Function1
{
    public final int actionId;
    public final AnOrderDetailScreen screen;
    
    public OrderDetailActions(final AnOrderDetailScreen screen, final int actionId) {
        this.actionId = actionId;
        this.screen = screen;
    }
    
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        // The cast to T is erased at runtime, so this throws the original throwable, checked or
        // not, without wrapping it.
        throw (T)exception;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // The catch only passes throwables on through rethrow and changes neither their type nor
        // their message.
        try {
            final int actionId = this.actionId;
            final AnOrderDetailScreen screen = this.screen;
            switch (actionId) {
                case 0: {
                    final List list = (List)o;
                    final View invoicesDivider = ((OrderDetailBinding)screen.getBinding()).invoicesDivider;
                    // The work is posted to the divider's message queue instead of run inline, and
                    // the list goes along with it.
                    invoicesDivider.post(new ViewPoster(3, invoicesDivider, list));
                    return Unit.INSTANCE;
                }
                case 1: {
                    final ApiOrder apiOrder = (ApiOrder)o;
                    final ProductImageLoader c = App.imageLoader;
                    final AnalyticsTracker d = AppServices.instance().analytics();
                    final Pair[] array = new Pair[2];
                    final String key = "af_order_status";
                    // The second element of the status pair is used as the event value; null
                    // becomes an empty string, so the value is never null.
                    String statusName = (String)MiscProviders.statusPair(apiOrder.getStatus()).second;
                    if (statusName == null) {
                        statusName = "";
                    }
                    array[0] = new Pair(key, statusName);
                    final Iterable<ApiProductOrder> iterable = (Iterable<ApiProductOrder>)apiOrder.getProducts();
                    final ArrayList list2 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
                    for (final ApiProductOrder product : iterable) {
                        list2.add(Long.valueOf(product.getProductId()));
                    }
                    final long[] p2 = CollectionsKt.toLongArray(list2);
                    final long[] copy = Arrays.copyOf(p2, p2.length);
                    // Comma-separated list of product IDs
                    final StringBuilder builder = new StringBuilder();
                    builder.append("");
                    int count = 0;
                    for (final long productId : copy) {
                        // Separators go only before the second and later IDs. Example: IDs 5, 7
                        // and 9 give "5, 7, 9", and an order without products gives an empty
                        // string.
                        if (++count > 1) {
                            builder.append(", ");
                        }
                        builder.append(String.valueOf(productId));
                    }
                    builder.append("");
                    array[1] = new Pair("af_product_ids", builder.toString());
                    // The event is logged on every cancel attempt, before it is known whether the
                    // order can be cancelled.
                    d.logEvent("af_cancel_order", array);
                    final ApiStatusOrder status = apiOrder.getStatus();
                    // True if the cart count or price changed or the assembly expired; it selects
                    // the direct changed-order cancel and is also handed to the confirmation
                    // action.
                    final boolean b = status.isCartCountChanged() || status.isCartPriceChanged() || status.isAssemblyExpired();
                    // Checked in order: a non-cancelable order only shows a message, an overdue
                    // one opens a confirmation dialog, a changed one is cancelled directly, and
                    // any other order opens the cancel reason screen.
                    if (!status.isCancelable()) {
                        ScreenToaster.show(screen, 2131952363, new Object[0], null, 12);
                    }
                    else if (status.isCancelableOverdue()) {
                        final TextFactory companion = Text.Companion;
                        final Object[] array2 = new Object[0];
                        final Text c1 = TextFactory.resource(2131953146, array2);
                        final Text c2 = TextFactory.resource(2131953145);
                        final Text c3 = TextFactory.resource(2131951933);
                        AlertDialogs.showConfirmation(screen, c1, c2, c3, ConfirmDialog.DEFAULT_DECLINE_TEXT, new ScreenActionLambda(b, screen, apiOrder), 48);
                    }
                    else if (b) {
                        screen.cancelChangedOrder(apiOrder, new AutoItem(null));
                    }
                    else {
                        screen.navigateTo(new TargetScreen.CancelOrderReason(apiOrder), null);
                    }
                    return Unit.INSTANCE;
                }
                // Any actionId outside 0 to 2 lands here, and it differs from case 2 only in the
                // source label passed.
                default: {
                    screen.openPharmacyCall("blocked status");
                    return Unit.INSTANCE;
                }
                case 2: {
                    screen.openPharmacyCall("pharmacy info");
                    return Unit.INSTANCE;
                }
            }
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
