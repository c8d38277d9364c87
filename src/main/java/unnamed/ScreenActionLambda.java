package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.ApiProduct;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.order.AnOrderDetailScreen;
import ru.talvira.app.screens.product.AProductDetailsBaseScreen;

// Shared action for several screens; switchIndex selects which screen's action runs.
public final class ScreenActionLambda implements Function0 {
    /**
     * 0 sets a product reminder, 1 cancels an order, 2 handles MapFilterDialog, and any other
     * value handles MapPriceOnlyFilterDialog. fragment and argument must match the chosen case, or
     * invoke throws ClassCastException.
     */
    public final int switchIndex;
    public final Fragment fragment;
    public final boolean flag;
    public final Object argument;

    public ScreenActionLambda(Fragment fragment, boolean flag, Object argument, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * Order-screen variant; it always uses case 1.
     */
    public ScreenActionLambda(boolean flag, AnOrderDetailScreen fragment, ApiOrder argument) {
        this.switchIndex = 1;
        this.flag = flag;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int switchIndex = this.switchIndex;
        Object argument = this.argument;
        boolean flag = this.flag;
        Fragment fragment = this.fragment;
        switch (switchIndex) {
            case 0: {
                AProductDetailsBaseScreen screen = (AProductDetailsBaseScreen) fragment;
                ApiProduct product = (ApiProduct) argument;
                screen.trackEvent("Reminder set tap");
                // When flag is true, a dialog is shown instead of opening reminder creation
                // directly.
                if (flag) {
                    Text title = TextFactory.resource(R.string.product_not_available_title, new Object[0]);
                    Text message = TextFactory.resource(R.string.product_not_available_go_to_reminders);
                    AlertDialogs.show(screen, title, null, message, ConfirmDialog.DEFAULT_DECLINE_TEXT,
                            new ReminderCallback(screen, product, 2), 50);
                } else {
                    screen.navigateTo(new TargetScreen.ReminderCreate(product), null);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AnOrderDetailScreen screen = (AnOrderDetailScreen) fragment;
                ApiOrder order = (ApiOrder) argument;
                // When flag is true, the order is cancelled at once; otherwise the
                // cancellation-reason screen opens.
                if (flag) {
                    screen.cancelOrder(order, new AutoItem(null));
                } else {
                    screen.navigateTo(new TargetScreen.CancelOrderReason(order), null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MapFilterDialog dialog = (MapFilterDialog) fragment;
                ApiMapFilters filters = (ApiMapFilters) argument;
                // flag only goes to analytics; the filters are sent back in either case.
                AnalyticsProvider.get().track(MapScreen2.FiltersDialog, flag);
                MapFilterHelpers.sendFilterResult(dialog, filters);
                return Unit.INSTANCE;
            }
            default: {
                MapPriceOnlyFilterDialog dialog = (MapPriceOnlyFilterDialog) fragment;
                ApiMapFilters filters = (ApiMapFilters) argument;
                AnalyticsProvider.get().track(MapScreen2.Map, flag);
                MapFilterHelpers.sendFilterResult(dialog, filters);
                return Unit.INSTANCE;
            }
        }
    }
}
