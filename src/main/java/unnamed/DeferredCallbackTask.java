/*
 * Captures an owner, request, timestamp and callback so a dispatch can run later as a Runnable,
 * with kind choosing which owner method receives them.
 */
package unnamed;

public final class DeferredCallbackTask implements Runnable {
    public final CompletionCallback callback;

    public final CallbackOwner owner;

    public final CallbackRequest request;
    public final long timestamp;

    /**
     * Selects the dispatch path in run; it is fixed at construction.
     */
    public final int kind;

    public DeferredCallbackTask(CallbackOwner owner, CallbackRequest request, long timestamp, CompletionCallback listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.timestamp = timestamp;
        this.callback = listener;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> owner.dispatch(request, timestamp, callback);
            // Every kind other than 0, including negative values, takes the alternate dispatch.
            default -> owner.dispatchAlternate(request, timestamp, callback);
        }
    }
}
