/*
 * Produces a composition result once and delivers it to listeners on the main thread. A task
 * either wraps a ready composition or runs a Callable. It runs the Callable inline when the flag
 * is set, and otherwise hands it to the shared executor inside a CallableTask bound to this task.
 * Listeners added after completion receive the stored outcome at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LottieTask {
    public static Executor EXECUTOR = null;
    public final Handler mainThreadHandler;
    public final LinkedHashSet successListeners = new LinkedHashSet(1);
    public final LinkedHashSet failureListeners = new LinkedHashSet(1);
    /**
     * Volatile so that a result written on a worker thread is seen by the main-thread notifier;
     * setResult stores it at most once.
     */
    public volatile LottieResult result = null;

    static {
        // Setting the lottie.testing.directExecutor system property to "true" swaps the cached
        // thread pool for a DirectExecutor instance.
        EXECUTOR = "true".equals(System.getProperty("lottie.testing.directExecutor")) ? new DirectExecutor(2) : Executors.newCachedThreadPool(new LottieThreadFactory());
    }

    public LottieTask(DrawableContext lottieContext) {
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
        setResult(new LottieResult(lottieContext));
    }

    public LottieTask(Callable callable, boolean z) {
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
        if (!z) {
            CallableTask callableTask = new CallableTask(callable);
            callableTask.task = this;
            EXECUTOR.execute(callableTask);
            return;
        }
        // In inline mode, anything the callable throws becomes a failure result instead of
        // reaching the constructor's caller.
        try {
            setResult((LottieResult) callable.call());
        } catch (Throwable th) {
            setResult(new LottieResult(th));
        }
    }

    /**
     * Replays an existing failure to the new listener before registering it, so a late subscriber
     * still hears of the error. The listener is kept in both cases.
     */
    public final synchronized void addFailureListener(ResultListener listener) {
        Throwable th;
        LottieResult lottieResult = this.result;
        if (lottieResult != null && (th = lottieResult.exception) != null) {
            listener.onResult(th);
        }
        this.failureListeners.add(listener);
    }

    public final synchronized void addSuccessListener(ResultListener listener) {
        LottieResult lottieResult = this.result;
        if (lottieResult != null && lottieResult.value != null) {
            listener.onResult(lottieResult.value);
        }
        this.successListeners.add(listener);
    }

    /**
     * Copies the listener set under the lock before iterating, so a listener that adds another
     * during dispatch does not disturb the loop. A result without a value is treated as a failure.
     */
    public final void notifyListeners() {
        LottieResult lottieResult = this.result;
        if (lottieResult == null) {
            return;
        }
        DrawableContext lottieContext = lottieResult.value;
        if (lottieContext != null) {
            synchronized (this) {
                Iterator it = new ArrayList(this.successListeners).iterator();
                while (it.hasNext()) {
                    ((ResultListener) it.next()).onResult(lottieContext);
                }
            }
            return;
        }
        Throwable th = lottieResult.exception;
        synchronized (this) {
            ArrayList arrayList = new ArrayList(this.failureListeners);
            // With no failure listener registered, the error is only logged, not thrown.
            if (arrayList.isEmpty()) {
                LottieLogger.error("Lottie encountered an error but no failure listener was added:", th);
            } else {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ((ResultListener) it2.next()).onResult(th);
                }
            }
        }
    }

    public final void setResult(LottieResult lottieResult) {
        // Only the first result is stored; any later call goes to throwIllegalState with the
        // set-once message.
        if (this.result == null) {
            this.result = lottieResult;
            // Notifies directly when already on the main looper; otherwise it posts a runnable for
            // this task to the main-thread handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifyListeners();
            } else {
                this.mainThreadHandler.post(new DispatchRunnable2(this, 24));
            }
            return;
        }
        TaskDispatcher2.throwIllegalState("A task may only be set once.");
    }
}
