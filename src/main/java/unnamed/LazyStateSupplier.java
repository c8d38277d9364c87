/*
 * Zero-argument function whose result depends on a mode int. Mode 0 wraps the view model's state
 * in a ViewState, 1 builds a PageLoader, 2 emits a refresh event, and any other mode reports
 * whether more pages may load.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyStateSupplier implements Function0 {
    public final int mode;
    public final ComposeViewModel viewModel;

    public LazyStateSupplier(ComposeViewModel composeViewModel, int i) {
        this.mode = i;
        this.viewModel = composeViewModel;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        switch (this.mode) {
            case 0:
                return new ViewState(StateFlowConverter.from(this.viewModel));
            case 1:
                FunctionRef d1Var = new FunctionRef(0, this.viewModel, ComposeViewModel.class, "loadPage", "loadPage(ZZ)Lkotlinx/coroutines/Job;", 8, 10);
                // The loader gets a mode 3 supplier as its can-load-more check and a function
                // reference to the view model's loadPage.
                PageLoader pageLoader = new PageLoader(new LazyStateSupplier(this.viewModel, 3), d1Var);
                return pageLoader;
            case 2:
                this.viewModel.refreshEvents.emit(RefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                ComposeViewModel composeViewModel = this.viewModel;
                // True only when loading more is allowed and the current ViewState has no running
                // job.
                if (composeViewModel.canLoadMore && !((ViewState) composeViewModel.state.getValue()).hasJob()) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
