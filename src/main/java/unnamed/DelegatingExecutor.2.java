/*
 * Runs each runnable through the target chosen by the int type: type 0 passes it straight to an
 * ExecutorDelegate, and any other type wraps it in a DispatchRunnable4 posted to a
 * MainThreadScope's handler dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final int type;
    public final Object target;

    public DelegatingExecutor(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ExecutorDelegate) obj).execute(runnable);
                return;
            // Every type but 0 lands here, so the target must then be a MainThreadScope or the
            // cast throws ClassCastException.
            default:
                MainThreadScope mainThreadScope = (MainThreadScope) obj;
                mainThreadScope.handlerDispatcher.execute(new DispatchRunnable4(28, mainThreadScope, runnable));
                return;
        }
    }
}
