/*
 * JobCancellationHandler is always cancellable. cancel fails the current result with the given
 * cause. onCancel resumes the parent DeferredResult with whatever getCurrentResult returns at that
 * moment.
 */
package unnamed;

public final class JobCancellationHandler extends ErrorHandler implements JobCancelHandler {
    public final DeferredResult parent;

    public JobCancellationHandler(DeferredResult parent) {
        this.parent = parent;
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return getCurrentResult().fail(cause);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancel(Throwable cause) {
        this.parent.resume(getCurrentResult());
    }
}
