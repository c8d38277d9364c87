package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiMapFilters;

// Shared action for several screens; switchIndex selects which screen's action runs.
public final class ScreenActionLambda implements Function0 {
    /**
     * Every value handles MapPriceOnlyFilterDialog. fragment and argument must match the chosen case, or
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

    // (boolean, AnOrderDetailScreen, ApiOrder) constructor for case 1 (order cancel): its only caller, OrderDetailActions, is out of the build.

    @Override
    public final Object invoke() {
        int switchIndex = this.switchIndex;
        Object argument = this.argument;
        boolean flag = this.flag;
        Fragment fragment = this.fragment;
        switch (switchIndex) {
            // case 0: another version's product-details "Reminder set tap" (not-available dialog -> reminders, ReminderCallback); nothing creates kind 0: the program's ProductMenuController / AProductDetailsV2Screen do it themselves.
            // case 1: another version's order cancel confirmation (cancelOrder with AutoItem, or the reason screen); its creator OrderDetailActions is out of the build: the program's AnOrderDetailScreen does it in confirmCancelOrder.
            // case 2: another map filter dialog's apply (MapFilterDialog exists nowhere; nothing in the build creates kind 2).
            default: {
                MapPriceOnlyFilterDialog dialog = (MapPriceOnlyFilterDialog) fragment;
                ApiMapFilters filters = (ApiMapFilters) argument;
                MapFilterEventsKt.trackFiltersApply(ServiceLocator.INSTANCE.analytics(), MapScreen2.Map, flag);
                MapFilterHelpers.INSTANCE.sendFilterResult(dialog, filters);
                return Unit.INSTANCE;
            }
        }
    }
}
