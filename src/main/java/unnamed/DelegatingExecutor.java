/*
 * Runs each submitted Runnable through one of four dispatch targets fixed at construction. Kind 0
 * uses a single-thread ExecutorService, kind 1 a LooperHandler bound to a Looper, and kind 2 the
 * handler of a HandlerOwner. Any other kind uses the worker thread of a service component reached
 * through a ServiceRef. execute() casts target to the type that kind implies, so kind and target
 * must be chosen together.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DelegatingExecutor implements Executor {
    public static volatile DelegatingExecutor instance;
    // Selects how execute() dispatches to the target.
    public final int kind;
    public final Object target;

    public DelegatingExecutor(Looper looper) {
        this.kind = 1;
        this.target = new LooperHandler(looper, 7);
    }

    /**
     * The caller must pass a target whose type matches kind, or execute() throws
     * ClassCastException on the first task.
     */
    public DelegatingExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingExecutor() {
        this.kind = 0;
        this.target = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable r) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(r);
                return;
            case 1:
                ((LooperHandler) this.target).post(r);
                return;
            case 2:
                ((HandlerOwner) this.target).handler.post(r);
                return;
            default: {
                WorkerThread worker = ((ServiceComponent) ((ServiceRef) this.target).component).worker;
                // The worker is prepared before every task is handed to it.
                ServiceComponent.ensureInitialized(worker);
                worker.runOnWorker(r);
                return;
            }
        }
    }
}
