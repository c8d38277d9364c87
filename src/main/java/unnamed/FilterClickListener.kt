package unnamed

import android.animation.ObjectAnimator
import android.view.View
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.screens.menu.PartnerReviewListScreen
import ru.talvira.app.screens.pharmacies.AMapV2Screen

/**
 * The constructor fixes the use: clickKind 0 for a map filter chip, 1 for the review header
 * toggle.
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

    constructor(binding: PartnerReviewHeaderBinding, isExpanded: Boolean, animator: ObjectAnimator, screen: PartnerReviewListScreen) {
        this.clickKind = 1;
        this.target = binding;
        this.flag = isExpanded;
        this.payload = animator;
        this.extra = screen;
    }

    override fun onClick(view: View) {
        if (this.clickKind != 0) {
            val binding: PartnerReviewHeaderBinding = this.target as PartnerReviewHeaderBinding;
            val animator: ObjectAnimator = this.payload as ObjectAnimator;
            val screen: PartnerReviewListScreen = this.extra as PartnerReviewListScreen;
            // flag is the state when the listener was made. Expanded hides the details (GONE),
            // collapsed shows them.
            binding.detailsGroup.setVisibility(if (!flag) 0 else 8);
            // The animation goes to 90 when collapsing and to -90 when expanding.
            if (flag) {
                animator.setFloatValues(90.0f);
            } else {
                animator.setFloatValues(-90.0f);
            }
            // The stored flag goes to the view model unchanged. A new listener is needed to
            // reflect the new state.
            animator.start();
            (screen.viewModelLazy.value as PartnerReviewListViewModel).state().update(ExpandedStateUpdate(flag, 0));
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
