/*
 * Executor that runs each task by posting it to an Android Handler's message queue.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor
{
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * This form fixes kind 1 and rejects a null handler at construction.
     */
    public HandlerExecutor(Handler handler) {
        this.kind = 1;
        Objects.requireNonNull(handler);
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
            case 1:
                Objects.requireNonNull(runnable);
                // post returns false when the handler's looper is exiting; kinds 0 and 1 report
                // that through EventListenerA.rejectExecution, while any other kind leaves the
                // task unrun without notice.
                if (!handler.post(runnable)) {
                    EventListenerA.rejectExecution(handler);
                }
                return;
            default:
                handler.post(runnable);
                return;
        }
    }
}
