/*
 * Click handler for one address suggestion that acts on the presenter in one of two ways, chosen
 * by variant. Variant 0 launches a PresenterJob for the address on the presenter's task runner.
 * Any other value queues an analytics job and then passes the address to onSuggestItemClick.
 */
package unnamed;

import android.view.View;

import ru.talvira.api.model.ApiSuggestAddress;

public final class SuggestAddressClickListener implements View.OnClickListener {
    /** Selects which click action this listener performs. */
    public final int variant;

    public final MapSearchPresenter viewModel;

    public SuggestAddressClickListener(MapSearchPresenter mapSearchPresenter, ApiSuggestAddress apiSuggestAddress, int variant) {
        this.variant = variant;
        this.viewModel = mapSearchPresenter;
        this.address = apiSuggestAddress;
    }

    public final ApiSuggestAddress address;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // taskRunner is read through getValue on every click, and the job receives this
                // presenter and this address.
                TaskRunner.launch((TaskRunner) this.viewModel.taskRunner.getValue(), null,
                        new PresenterJob(this.viewModel, this.address, null, 1), 3);
                break;
            default:
                // The analytics job is queued before the presenter handles the click, so tracking
                // happens even if onSuggestItemClick throws.
                AnalyticsTracker tracker = AppServices.analyticsTracker();
                tracker.execute(new AnalyticsJob(tracker, true, null, 1));
                this.viewModel.onSuggestItemClick(this.address);
                break;
        }
    }
}
