package unnamed;

import android.view.View;

import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.TargetDialog;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.product.AProductDetailsScreen;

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
        // Any kind other than 0 opens the partner info dialog for itemId.
        if (this.kind != 0) {
            this.screen.getRouter().showDialog(new TargetDialog.AprilPartnerInfo(this.screen.screenInfo, this.itemId, null, 4, null));
            return;
        }
        // Kind 0 requires the screen to be an AProductDetailsScreen, or the cast throws.
        AProductDetailsScreen aProductDetailsScreen = (AProductDetailsScreen) this.screen;
        int i = AProductDetailsScreen.zeroOffset;
        AppCache appCache = App.cache;
        AnalyticsTracker2 analyticsTracker2 = AppServices.getAnalytics();
        Object value = aProductDetailsScreen.similarAdapter.getValue();
        long j = this.itemId;
        // The view is tracked before navigating, using the adapter's current value.
        analyticsTracker2.trackProductView((ProductEventData) value, j);
        aProductDetailsScreen.navigateTo(new TargetScreen.ProductDetails(aProductDetailsScreen.screenSource, j, null, null, 12, null), null);
    }
}
