/*
 * One Function0 class whose behaviour is chosen by kind. Kind 0 navigates back, kind 1 opens
 * reminder search, and kind 2 clears the screen's loading flag; these three return Unit. Any other
 * kind builds the item list that maps search row keys to their row classes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen;

public final class ReminderSelectAction implements Function0 {
    public final int kind;
    public final ReminderProductSelectScreen screen;

    public ReminderSelectAction(ReminderProductSelectScreen reminderProductSelectScreen, int i) {
        this.kind = i;
        this.screen = reminderProductSelectScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReminderProductSelectScreen reminderProductSelectScreen = this.screen;
        switch (this.kind) {
            case 0:
                reminderProductSelectScreen.goBack();
                return Unit.INSTANCE;
            case 1:
                reminderProductSelectScreen.navigateTo(new TargetScreen.ReminderSearch(null, 1, null), null);
                return Unit.INSTANCE;
            case 2:
                reminderProductSelectScreen.setLoading(false);
                return Unit.INSTANCE;
            default:
                // The list has five render rules: PRODUCT, SEARCH and EMPTY get a null third
                // argument, while HEADER and SELECTED get an ObjectFactory. Only the SELECTED
                // rule's supplier holds the screen, so that rule alone depends on screen state.
                return new MutableItemList(new ItemDelegate[]{new RenderRule(SearchRouteKey.PRODUCT, ProductRowItem.class, null, new ValueSupplier(19)), new RenderRule(SearchRouteKey.SEARCH, SearchRowItem.class, null, new ValueSupplier(20)), new RenderRule(SearchRouteKey.EMPTY, EmptyRowItem.class, null, new ValueSupplier(21)), new RenderRule(SearchRouteKey.HEADER, HeaderRowItem.class, new ObjectFactory(21), new ValueSupplier(18)), new RenderRule(SearchRouteKey.SELECTED, SelectedRowItem.class, new ObjectFactory(20), new SettingsArgSupplier(reminderProductSelectScreen, 2))});
        }
    }
}
