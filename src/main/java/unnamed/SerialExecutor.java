/*
 * Runs submitted tasks one at a time on a delegate executor. execute wraps each task and queues it
 * under lock. It starts the queue only when no task is active. scheduleNext moves the next queued
 * wrapper into active and hands it to the delegate, so nothing else starts until scheduleNext is
 * called again. Mode 0 and the other modes differ only in the wrapper class, in add versus offer,
 * and in whether scheduleNext locks on its own.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class SerialExecutor implements Executor {

    public final int mode;
    public Runnable active;
    public final ArrayDeque tasks;
    public final Executor delegate;
    public final Object lock;

    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        // Both branches build the same fields. Mode matters only in execute and scheduleNext.
        switch (mode) {
            case 1:
                delegate = executor;
                tasks = new ArrayDeque();
                lock = new Object();
                return;
            default:
                delegate = executor;
                tasks = new ArrayDeque();
                lock = new Object();
                return;
        }
    }

    public final void scheduleNext() {
        switch (mode) {
            case 0:
                // Mode 0 polls the queue and sets active without taking the lock here. execute
                // calls it while already holding lock.
                Runnable next = (Runnable) tasks.poll();
                active = next;
                // An empty queue leaves active null, so the next execute starts its task at once.
                if (next != null) {
                    delegate.execute(next);
                }
                return;
            default:
                synchronized (lock) {
                    Runnable queued = (Runnable) tasks.poll();
                    active = queued;
                    if (queued != null) {
                        delegate.execute(queued);
                    }
                    Unit unit = Unit.INSTANCE;
                    return;
                }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    tasks.add(new DispatchRunnable3(13, this, runnable));
                    // A non-null active means a task has already been handed over. For example,
                    // three quick calls start the first task and queue the other two.
                    if (active == null) {
                        scheduleNext();
                    }
                    return;
                }
            default:
                synchronized (lock) {
                    tasks.offer(new DispatchRunnable4(25, runnable, this));
                    if (active == null) {
                        scheduleNext();
                    }
                    Unit unit = Unit.INSTANCE;
                    return;
                }
        }

    }
}
