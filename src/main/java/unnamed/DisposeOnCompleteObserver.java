/*
 * Completion callback that disposes its FlowPair when the observed work completes.
 */
package unnamed;

public final class DisposeOnCompleteObserver implements CompletionObserver {
    public final int kind;
    public final FlowPair disposable;

    public DisposeOnCompleteObserver(FlowPair flowPair, int i) {
        this.kind = i;
        this.disposable = flowPair;
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        FlowPair flowPair = this.disposable;
        // Both branches call dispose, so kind makes no difference to the behaviour.
        switch (i) {
            case 0:
                flowPair.dispose();
                break;
            default:
                flowPair.dispose();
                break;
        }
    }
}
