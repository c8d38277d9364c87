/*
 * Continuation for MapViewModel.loadRegion. On resume it stores the result and sets the high bit
 * of label, which marks this as a resumption. It then re-enters loadRegion with null/false
 * placeholders, and the function reads its saved state from this object instead of from those
 * arguments.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final MapViewModel viewModel;

    public SuspendContinuation4(MapViewModel mapViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadRegion(null, null, false, this);
    }
}
