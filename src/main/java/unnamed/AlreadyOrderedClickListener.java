/*
 * One click listener that does one of three things on its screen, chosen by an action code: go
 * back, reset filters, or open search.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.product_list.AlreadyOrderedProductListScreen;

public final class AlreadyOrderedClickListener implements View.OnClickListener {

    public final AlreadyOrderedProductListScreen screen;
    public final int action;

    @Override
    public final void onClick(final View view) {
        // Action 0 goes back, 1 logs the event and resets the view model's filters, and every
        // other value, such as 2, opens the search screen with the screen's search origin.
        switch (this.action) {
            case 0:
                this.screen.goBack();
                break;
            case 1:
                this.screen.logEvent("reset filters");
                this.screen.getViewModel23().getFilters().reset();
                break;
            default:
                this.screen.getRouter().navigateTo(new TargetScreen.Search(this.screen.searchOrigin, null, 2, null));
        }

    }

    public AlreadyOrderedClickListener(AlreadyOrderedProductListScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

}
