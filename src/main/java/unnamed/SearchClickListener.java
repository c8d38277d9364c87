/*
 * Handles clicks on the search screen, with mode choosing the action: 0 goes back, 1 clears the
 * stored search history, and any other value opens the product scan screen.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.search.ASearchScreen;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final ASearchScreen screen;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                screen.onBackClick();
                return;
            case 1: {
                screen.logEvent("clear all history");
                SearchModel model = screen.getModel();
                AppPreferences prefs = (AppPreferences) AppServices.getData();
                // Store an empty search history
                prefs.searchHistory.setValue(prefs, AppPreferences.delegatedProperties[25], "");
                model.refresh();
                return;
            }
            default:
                // Reached for every mode other than 0 and 1.
                screen.openScreen(TargetScreen.ProductScan.INSTANCE, null);
                return;
        }
    }

    public SearchClickListener(ASearchScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }
}
