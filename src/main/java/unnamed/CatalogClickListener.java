/*
 * One click listener class serves several catalog buttons, and kind picks the action. 0 opens
 * search with the screen's current query, 1 opens product scanning, and any other value only logs
 * a "reset search" event.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.catalog.CatalogScreen;

public final class CatalogClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, and the only thing onClick branches on.
     */
    public final int kind;

    public final CatalogScreen screen;

    public CatalogClickListener(CatalogScreen catalogScreen, int i) {
        this.kind = i;
        this.screen = catalogScreen;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CatalogScreen catalogScreen = this.screen;
        switch (i) {
            case 0:
                catalogScreen.navigateTo(new TargetScreen.Search(catalogScreen.searchQuery, null, 2, null), null);
                return;
            case 1:
                catalogScreen.navigateTo(TargetScreen.ProductScan.INSTANCE, null);
                return;
            default:
                catalogScreen.logEvent("reset search");
                return;
        }
    }
}
