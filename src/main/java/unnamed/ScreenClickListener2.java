/*
 * Click listener for an AppScreen whose behaviour depends on kind: any non-zero kind opens a
 * partner-info dialog for itemId, while kind 0 does nothing here.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.TargetDialog;
import ru.talvira.app.screens.AppScreen;

public final class ScreenClickListener2 implements View.OnClickListener {
    public final int kind;
    public final AppScreen screen;
    public final long itemId;

    public ScreenClickListener2(AppScreen appScreen, long j, int i) {
        this.kind = i;
        this.screen = appScreen;
        this.itemId = j;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            // The dialog receives the screen's screenInfo and the stored itemId through the
            // screen's router.
            this.screen.getRouter().showDialog(new TargetDialog.AprilPartnerInfo(this.screen.screenInfo, this.itemId, null, 4, null));
            return;
        }
        // kind 0: the similar product card tap (trackProductView, ProductDetails) lives in screens/product/AProductDetailsScreen.onProductCardClick.
    }
}
