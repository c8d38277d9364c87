/*
 * Derives this future's value in two stages. Once run is invoked, it reads the finished source
 * future, passes that value to the mapper to get a second future, and registers a task on that
 * second future, run by the direct executor. Failures at any stage go to the inherited listener.
 * cancel fans out to the source and the mapped future, and passes its interrupt flag through a
 * one-slot queue for when the mapped future only appears after cancellation. The blocking get
 * methods wait on the source, then on a latch that run releases, then on the mapped future, and
 * only then read delegate.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A chained {@link BaseFuture} which takes its source value
 * from another future {@code sourceFuture}, passing that value through {@link Mapper#apply(Object)}
 * to provide the value of the chained (this) future upon completion.
 */
public final class ChainedFuture extends BaseFuture implements Runnable {
    /**
     * Cleared in run's finally block, so the mapper is dropped once run has finished.
     */
    public Mapper mapper;
    /**
     * Capacity of one: cancel puts the mayInterruptIfRunning flag here only after delegate.cancel
     * succeeded, and a second cancel returns false, so at most one value is ever put.
     */
    public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue<Object>(1);
    /**
     * Counted down exactly once, in run's finally block, whatever the outcome, so a waiter knows
     * chainedFuture has reached its final value.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    /**
     * Must be non-null at construction; set to null when run ends, so cancel and get skip it from
     * then on.
     */
    public ListenableFuture sourceFuture;
    /**
     * Volatile because run writes it while cancel and get read it from other threads; reset to
     * null when the mapped future is created after cancellation.
     */
    public volatile ListenableFuture chainedFuture;

    public ChainedFuture(Mapper mapper, ListenableFuture sourceFuture) {
        this.mapper = mapper;
        this.sourceFuture = Objects.requireNonNull(sourceFuture);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Propagation happens only when delegate accepted the cancellation, so a future that is
        // already done or cancelled is left alone.
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled) {
            LinkedBlockingQueue queue = cancelQueue;
            boolean interruptedAtSet = Boolean.valueOf(mayInterruptIfRunning);
            boolean wasInterrupted = false;
            // Retries the put until it succeeds and remembers any interrupt instead of giving up,
            // so run never waits forever for a flag that was never stored.
            while (true) {
                try {
                    queue.put(interruptedAtSet);
                    break;
                } catch (InterruptedException e) {
                    wasInterrupted = true;
                } catch (Throwable th) {
                    if (wasInterrupted) {
                        // Restores a swallowed interrupt before an unexpected failure escapes.
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            // Re-asserts the interrupt status that the retry loop absorbed.
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
            // Local copies guard against run nulling or replacing the fields between the check and
            // the call.
            ListenableFuture sourceFuture2 = sourceFuture;
            if (sourceFuture2 != null) {
                sourceFuture2.cancel(mayInterruptIfRunning);
            }
            ListenableFuture chainedFuture2 = chainedFuture;
            if (chainedFuture2 != null) {
                chainedFuture2.cancel(mayInterruptIfRunning);
            }
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // A completed delegate skips all waiting and returns or throws its result directly.
        if (!delegate.isDone()) {
            ListenableFuture sourceFuture2 = sourceFuture;
            if (sourceFuture2 != null) {
                // Waiting on the source first means a failed source surfaces its
                // ExecutionException here, before the latch is reached.
                sourceFuture2.get();
            }
            // After the latch opens, chainedFuture holds whatever run last assigned: the mapped
            // future, or null if none was made or it was cancelled.
            doneLatch.await();
            ListenableFuture chainedFuture2 = chainedFuture;
            if (chainedFuture2 != null) {
                chainedFuture2.get();
            }
        }
        return delegate.get();
    }

    @Override
    public final Object get(long time, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!delegate.isDone()) {
            // Everything is normalised to nanoseconds so elapsed time can be subtracted; for
            // example 100 MILLISECONDS becomes 100000000 ns, and a 30 ms wait on the source leaves
            // 70000000 ns for the latch.
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            if (unit != nanos) {
                time = nanos.convert(time, unit);
                unit = nanos;
            }
            ListenableFuture sourceFuture2 = sourceFuture;
            if (sourceFuture2 != null) {
                long now = System.nanoTime();
                sourceFuture2.get(time, unit);
                // Math.max keeps the remaining budget from growing if the elapsed difference comes
                // out negative; the budget itself may still drop to zero or below.
                time -= Math.max(0L, System.nanoTime() - now);
            }
            long now = System.nanoTime();
            // With no budget left, await returns false at once unless run has already finished,
            // giving a TimeoutException.
            if (!doneLatch.await(time, unit)) {
                throw new TimeoutException();
            }
            time -= Math.max(0L, System.nanoTime() - now);
            ListenableFuture chainedFuture2 = chainedFuture;
            if (chainedFuture2 != null) {
                chainedFuture2.get(time, unit);
            }
        }
        return delegate.get(time, unit);
    }

    /**
     * Blocks until an element is available, ignoring interrupts while waiting and re-asserting
     * them before returning or rethrowing.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean wasInterrupted = false;
        while (true) {
            try {
                Object take = queue.take();
                if (wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
                return take;
            } catch (InterruptedException e) {
                wasInterrupted = true;
            } catch (Throwable th) {
                if (wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public final void run() {
        try {
            Object obj;
            try {
                // A cancelled source cancels this future without interrupting; a failed source
                // hands its cause, not the wrapper, to the listener.
                obj = Futures.getResult(sourceFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e2) {
                Throwable cause = e2.getCause();
                ResultListener resultListener = listener;
                if (resultListener != null) {
                    resultListener.setException(cause);
                }
                return;
            }
            ListenableFuture mapped = mapper.apply(obj);
            // Published before the cancellation check, so a cancel arriving from now on can reach
            // the mapped future itself.
            chainedFuture = mapped;
            if (delegate.isCancelled()) {
                // Cancellation already happened, so the mapped future is cancelled with the same
                // interrupt flag; the take waits if cancel has not yet put the flag after
                // delegate.cancel.
                mapped.cancel(((Boolean) takeUninterruptibly(cancelQueue)).booleanValue());
                chainedFuture = null;
            } else {
                mapped.addListener(new AnimationStartTask(5, this, mapped, false), Executors.directExecutor());
            }
        } catch (UndeclaredThrowableException e3) {
            Throwable cause2 = e3.getCause();
            ResultListener resultListener2 = listener;
            if (resultListener2 != null) {
                resultListener2.setException(cause2);
            }
        } catch (Exception e4) {
            ResultListener resultListener3 = listener;
            if (resultListener3 != null) {
                resultListener3.setException(e4);
            }
        } catch (Error th2) {
            ResultListener resultListener4 = listener;
            if (resultListener4 != null) {
                resultListener4.setException(th2);
            }
        } finally {
            // Runs on every path, including the early returns above, so the latch always opens and
            // get waiters are released.
            mapper = null;
            sourceFuture = null;
            doneLatch.countDown();
        }
    }
}
