/*
 * Provides an Executor whose dispatch depends on the mode. Mode 0 passes work straight to an
 * ExecutorService. Mode 1 wraps each task in a WrappedRunnable before handing it to the stored
 * executor. Mode 2 posts tasks to a handler on the main looper. The ExecutorService constructor
 * always selects mode 1; the int constructor builds its own target.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
    public static volatile TaskExecutor instance;
    public final int mode;
    public final Object target;

    public TaskExecutor(ExecutorService executorService) {
        this.mode = 1;
        this.target = executorService;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                break;
            case 1:
                ((Executor) this.target).execute(new WrappedRunnable(1, runnable));
                break;
            default:
                ((MainThreadHandler) this.target).post(runnable);
                break;
        }
    }

    public TaskExecutor(int i) {
        this.mode = i;
        switch (i) {
            case 2:
                // Mode 2 builds a handler bound to the main looper, so its tasks run on the main
                // thread.
                MainThreadHandler mainThreadHandler = new MainThreadHandler(4, Looper.getMainLooper(), false);
                Looper.getMainLooper();
                this.target = mainThreadHandler;
                return;
            default:
                // Any mode other than 2 gets a new fixed pool of two threads, made by
                // WorkerThreadFactory(3). Each such construction creates a separate pool.
                this.target = Executors.newFixedThreadPool(2, new WorkerThreadFactory(3));
                return;
        }
    }
}
