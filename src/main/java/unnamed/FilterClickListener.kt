package unnamed

import android.view.View
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.screens.pharmacies.AMapV2Screen

/**
 * The constructor fixes the use: clickKind 0 for a map filter chip.
 */
class FilterClickListener : View.OnClickListener {
    val clickKind: Int;
    val target: Any?;
    val flag: Boolean;
    val payload: Any?;
    val extra: Any?;

    constructor(screen: AMapV2Screen, chip: MapFilterChip, event: FilterEvent, selected: Boolean) {
        this.clickKind = 0;
        this.target = screen;
        this.payload = chip;
        this.extra = event;
        this.flag = selected;
    }

    override fun onClick(view: View) {
        if (this.clickKind != 0) {
            // clickKind 1 (review header toggle of the expandable privacy note): not in the program's menu/PartnerReviewListScreen.
        } else {
            val screen: AMapV2Screen = this.target as AMapV2Screen;
            val chip: MapFilterChip = this.payload as MapFilterChip;
            val event: FilterEvent = this.extra as FilterEvent;
            val tracker: AnalyticsTracker = AppServices.analytics();
            tracker.logFilterChange(chip.analyticsKey, event);
            val viewModel: MapViewModel = screen.mapViewModel();
            // flag is the chip's current selection, so a tap toggles it. Selected turns open-now
            // off (null), and unselected sets it to true.
            val currentFilters: ApiMapFilters = viewModel.currentFilters();
            // An unchecked filter is sent as null rather than false
            viewModel.setFilters(currentFilters.copy(isOpenNow = Converters.nullIfEqual(!flag, false) as Boolean?));
        };
    }
}
