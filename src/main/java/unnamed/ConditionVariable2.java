/*
 * A one-shot gate: threads wait on the monitor until openNow sets open and wakes them, and no
 * method here resets it, so later waits return at once. Timed waits measure time with
 * SystemClock.elapsedRealtime; the clock field is only null-checked.
 */
package unnamed;

import android.os.SystemClock;

public final class ConditionVariable2 {

    public boolean open;
    public final ClockSource clock;

    public ConditionVariable2(ClockSource clock) {
        this.clock = clock;
    }

    public ConditionVariable2() {
        this(ClockSource.DEFAULT);
    }

    public final synchronized void block() {
        boolean interrupted = false;
        // The loop guards against spurious wakeups; an interrupt is recorded and the wait retried,
        // then the interrupt flag is set again after the loop so the caller still sees it.
        while (!this.open) {
            try {
                this.clock.getClass();
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public final synchronized boolean blockUntil(long timeoutMs) {
        // A zero or negative timeout just reports the current state without waiting.
        if (timeoutMs <= 0) {
            return this.open;
        }
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long endTime = timeoutMs + elapsedRealtime;
        // A huge timeout such as Long.MAX_VALUE makes endTime wrap negative, so the call falls
        // back to waiting with no limit.
        if (endTime < elapsedRealtime) {
            block();
        } else {
            boolean interrupted = false;
            while (!this.open && elapsedRealtime < endTime) {
                try {
                    this.clock.getClass();
                    wait(endTime - elapsedRealtime);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
                this.clock.getClass();
                // Time is read again after each wakeup so the remaining wait shrinks: a 100 ms
                // timeout woken at 30 ms then waits 70 ms more.
                elapsedRealtime = SystemClock.elapsedRealtime();
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return this.open;
    }

    public final boolean openNow() {
        synchronized (this) {
            if (this.open) {
                // Only the call that actually opens the gate returns true.
                return false;
            }
            this.open = true;
            notifyAll();
            return true;
        }
    }
}
