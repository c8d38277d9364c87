/*
 * Click handler for the own-review screen, with its behavior fixed by action at construction.
 * Action 0 navigates back. Any other value logs a "My reviews tap" event, then opens the own
 * review list built from the screen's repository, with null as the second navigation argument.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.profile.AnOwnReviewScreen;

public final class OwnReviewClickListener implements View.OnClickListener {

    public final int action;
    public final AnOwnReviewScreen screen;

    public OwnReviewClickListener(AnOwnReviewScreen anOwnReviewScreen, int action) {
        this.action = action;
        this.screen = anOwnReviewScreen;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AnOwnReviewScreen anOwnReviewScreen = this.screen;
        switch (action) {
            case 0:
                anOwnReviewScreen.goBack();
                return;
            default:
                anOwnReviewScreen.logEvent("My reviews tap");
                anOwnReviewScreen.navigateTo(new TargetScreen.OwnReviewList(anOwnReviewScreen.repository), null);
                return;
        }
    }
}
