/*
 * Wraps a ValueCallback so it runs at most once when the job fails or is cancelled, guarded by an
 * atomic flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends ErrorHandler {

    public final ValueCallback handler;

    public InvokeOnceHandler(ValueCallback handler) {
        this.handler = handler;
    }

    @Override
    public boolean isOnCancelling() {
        // Returning true asks to be called during cancelling.
        return true;
    }

    @Override
    public void handle(Throwable cause) {
        // Only the first call wins the 0-to-1 swap, so repeated or concurrent calls run the
        // handler once.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.invoke(cause);
        }
    }

    // Accessed only through INVOKED_UPDATER, which finds it by name.
    private volatile int _invoked$volatile = 0;

    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked$volatile");
}
