/*
 * Suspend state for ViewModelFlow.load. On resumption it stores the result, sets the sign bit of
 * label and calls load again with this continuation, so load can continue from its saved state.
 */
package unnamed;

public final class LoadContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final ViewModelFlow owner;

    public LoadContinuation(ViewModelFlow viewModelFlow, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = viewModelFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ViewModelFlow.load(this.owner, 0L, null, this);
    }
}
