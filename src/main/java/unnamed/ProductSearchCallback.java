/*
 * A no-argument callback for a product search view model. Its kind selects one of five results: a
 * new job launcher, a paging flow, a posted header event, a check on whether another page may
 * load, or a new request.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductSearchCallback implements Function0 {
    public final int kind;
    public final ProductSearchViewModel viewModel;

    public ProductSearchCallback(ProductSearchViewModel productSearchViewModel, int i) {
        this.kind = i;
        this.viewModel = productSearchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProductSearchViewModel productSearchViewModel = this.viewModel;
                DebouncedJobLauncher debouncedJobLauncher = new DebouncedJobLauncher(ScopeProvider.scopeOf(productSearchViewModel));
                return debouncedJobLauncher;
            case 1:
                // The paging flow pairs a kind-3 callback, which acts as the load gate, with a
                // reference to the view model's loadPage.
                return new LoadPageFlow(new ProductSearchCallback(this.viewModel, 3), new LoadPageReference(0, this.viewModel, ProductSearchViewModel.class, "loadPage", "loadPage(Z)Lkotlinx/coroutines/Job;", 8, 4));
            case 2:
                this.viewModel.headerState.post(HeaderEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Allowed only after the initial load and while no job is running.
                return this.viewModel.initialLoad && !((DebouncedJobLauncher) this.viewModel.searchResults.getValue()).hasJob();
            // Any kind other than 0 to 3 creates a request.
            default:
                return this.viewModel.createRequest();
        }
    }
}
