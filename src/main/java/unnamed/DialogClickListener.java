/*
 * Click handler for MapPriceOnlyFilterDialog buttons, chosen by action. Action 0 only dismisses
 * the dialog. Any other value launches an analytics task on the tracker, delivers a result built
 * with both arguments null, and then dismisses.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.App;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final MapPriceOnlyFilterDialog dialog;

    public DialogClickListener(MapPriceOnlyFilterDialog mapPriceOnlyFilterDialog, int i) {
        this.action = i;
        this.dialog = mapPriceOnlyFilterDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every action other than 0 takes the default branch, so values such as 1 and 5 behave the
        // same.
        switch (this.action) {
            case 0: {
                PropertyInfo[] properties = MapPriceOnlyFilterDialog.propertyInfos;
                this.dialog.dismiss();
                return;
            }
            default: {
                PropertyInfo[] properties = MapPriceOnlyFilterDialog.propertyInfos;
                AppGraph graph = App.graph;
                AnalyticsTracker2 tracker = Analytics.tracker();
                AnalyticsScreen screen = AnalyticsScreen.Map;
                AnalyticsAction event = AnalyticsAction.FullCart;
                tracker.launch(new TrackEventTask(tracker, null));
                DialogResults.deliver(this.dialog, this.dialog.buildResult(null, null));
                this.dialog.dismiss();
                return;
            }
        }
    }
}
