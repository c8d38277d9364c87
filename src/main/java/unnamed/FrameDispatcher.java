/*
 * Coroutine dispatcher that queues runnables under a single lock and drains them on the main
 * looper. dispatch enqueues a task and, when no drain is scheduled, posts the same callback to
 * both the Handler and the Choreographer, so whichever fires first drains the queue. drainQueue
 * runs tasks until it sees the queue empty under the lock, and then clears isDispatchScheduled so
 * the next dispatch schedules again.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class FrameDispatcher extends CoroutineDispatcher2 {

    public static final SynchronizedLazy invokeImmediately$delegate = LazyFactory2.createSynchronizedLazy(ChoreographerFactory.INITIALIZER);

    public final Choreographer choreographer;

    public final Handler handler;

    public final Object lock;

    public final RunnableQueue queue;

    public static final FrameTicker frameTickerFactory = new FrameTicker(0);

    public ArrayList pendingCallbacks = new ArrayList<>();

    public ArrayList activeCallbacks = new ArrayList<>();

    public final FrameRunnable handlerCallback;

    public final ChoreographerFrameClock frameCallback;
    public boolean isDispatchScheduled;
    public boolean isFrameScheduled;

    public FrameDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new RunnableQueue();
        this.handlerCallback = new FrameRunnable(this);
        this.frameCallback = new ChoreographerFrameClock(choreographer, this);
    }

    // Runs queued tasks until the queue is found empty, then clears the scheduled flag.
    public static final void drainQueue(FrameDispatcher frameDispatcher) {
        boolean hasMore;
        do {
            Runnable runnable;
            synchronized (frameDispatcher.lock) {
                // Each task is taken under the lock but run outside it, so a running task can call
                // dispatch without waiting on the lock.
                runnable = (Runnable) frameDispatcher.queue.removeFirstOrNull();
            }
            while (runnable != null) {
                runnable.run();
                synchronized (frameDispatcher.lock) {
                    runnable = (Runnable) frameDispatcher.queue.removeFirstOrNull();
                }
            }
            // Emptiness is rechecked under the same lock dispatch uses: a task added after the
            // last poll either keeps this loop going or arrives after the flag is cleared and
            // schedules a new drain.
            synchronized (frameDispatcher.lock) {
                if (frameDispatcher.queue.isEmpty()) {
                    hasMore = false;
                    frameDispatcher.isDispatchScheduled = false;
                } else {
                    hasMore = true;
                }
            }
        } while (hasMore);
    }

    @Override // unnamed.CoroutineDispatcher2
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        synchronized (this.lock) {
            this.queue.addLast(runnable);
            // Only the first dispatch after a drain posts callbacks; later calls just enqueue
            // while isDispatchScheduled is true.
            if (!this.isDispatchScheduled) {
                this.isDispatchScheduled = true;
                this.handler.post(this.handlerCallback);
                if (!this.isFrameScheduled) {
                    this.isFrameScheduled = true;
                    this.choreographer.postFrameCallback(this.handlerCallback);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
