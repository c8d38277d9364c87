/*
 * Click handler for the user reviews screen whose action code, fixed at construction, picks the
 * response. Code 0 logs a catalog tap and has the router open the CatalogClean target. Code 1 logs
 * a product search and navigates to a Search screen in the Home group.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.ScreenGroup;
import ru.talvira.app.screens.profile.UserReviewsScreen;

public final class UserReviewsClickListener implements View.OnClickListener {
    public final int action;
    public final UserReviewsScreen screen;

    public UserReviewsClickListener(UserReviewsScreen userReviewsScreen, int action) {
        this.action = action;
        this.screen = userReviewsScreen;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AppScreen appScreen = this.screen;
        switch (i) {
            case 0:
                appScreen.logEvent("Catalog tap");
                Navigator router = appScreen.getRouter();
                TargetAction.SwitchTo.Companion.getClass();
                router.openTarget(TargetAction.SwitchTo.CatalogClean);
                return;
            case 1:
                appScreen.logEvent("search products");
                appScreen.navigateTo(new TargetScreen.Search(ScreenGroup.Home, null, 2, null), null);
                return;
            // Any action other than 0 or 1 ends here and returns to the previous screen without
            // logging an event.
            default:
                appScreen.goBack();
                return;
        }
    }
}
