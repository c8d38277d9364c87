/*
 * Runs one countdown toward an absolute epoch-millisecond deadline read from a LongStateHolder.
 * start either fires the timeout callback at once or replaces any running job with a new async job
 * in the given scope. stop cancels that job, and isExpired checks the clock against the first
 * recorded deadline.
 */
package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownTimer {
    public final AppRepository scope;
    public final String tag;
    public long deadline;
    public DeferredResult job;

    public CountdownTimer(String str, AppRepository appRepository) {
        this.tag = str;
        this.scope = appRepository;
    }

    public final boolean isExpired() {
        // A deadline of 0 means none has been recorded yet, so the timer never reports expiry
        // before start sets one.
        if (this.deadline <= 0 || System.currentTimeMillis() <= this.deadline) {
            return false;
        }
        return true;
    }

    public final void start(LongStateHolder longStateHolder, Function0 function0,
            Function1 function1) {
        long longValue2 = ((Number) longStateHolder.get()).longValue();
        // Time left until the deadline. For example, a stored deadline 5000 ms ahead gives 5000,
        // which is logged as a 5.0s timeout.
        long longValue = longValue2 - System.currentTimeMillis();
        Log.v(this.tag, "Start timer with " + (((float) longValue) / 1000.0f) + "s timeout");
        // A deadline that is zero or already past runs function0 at once instead of scheduling
        // anything, then cancels the job and resets the holder to 0.
        if (longValue <= 0) {
            Log.v(this.tag, "Timeout reached - stop timer");
            function0.invoke();
            stop();
            longStateHolder.set(0L);
            return;
        }
        DeferredResult deferredResult = this.job;
        if (deferredResult != null) {
            deferredResult.cancel(null);
        }
        // Only the first deadline is kept, so a restart with a later deadline leaves isExpired
        // tied to the earlier one.
        if (this.deadline == 0) {
            this.deadline = longValue2;
        }
        this.job = CoroutineBuilders.asyncOnMain(this.scope,
                new ReminderSuspendLambda(longValue2, function1, function0, this, null));
        Log.v(this.tag, "Timer is started");
    }

    public final void stop() {
        DeferredResult deferredResult = this.job;
        if (deferredResult != null) {
            deferredResult.cancel(null);
        }
        this.job = null;
    }
}
