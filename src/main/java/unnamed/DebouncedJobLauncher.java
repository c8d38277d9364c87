/*
 * Runs one main coroutine at a time in a given scope, with an optional preliminary function. That
 * function runs either at once on the caller's thread or in its own pending coroutine. Each launch
 * cancels the previous main and pending jobs before starting new ones. Completion handlers clear a
 * stored job reference only while it still points at the finished job. A per-launch flag and a
 * guard callback are handed to the coroutines so the main action can stop the pending function.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DebouncedJobLauncher implements JobLauncher {
    public static final long DELAY_MILLIS;
    /**
     * Main job of the latest launch. It is volatile so that hasJob and completion handlers running
     * on other threads see the newest value.
     */
    public volatile Job currentJob;
    /**
     * Coroutine running the preliminary function of the latest launch, or null when none is
     * pending.
     */
    public volatile Job pendingJob;
    public final CoroutineScope scope;

    static {
        DELAY_MILLIS = 1000L;
    }

    public DebouncedJobLauncher(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        coroutineScope.getClass();
    }

    /**
     * Default-argument entry point. Bit 1 of mask drops function to null, and immediate is always
     * false. For example, mask = 1 launches only the action.
     */
    public static Job launch(DebouncedJobLauncher launcher, Function0 function, Function1 action, int mask) {
        return launcher.launch((mask & 1) != 0 ? null : function, false, action);
    }

    // Cancels the running and pending jobs, then starts a new one.
    public final Job launch(Function0 function, boolean immediate, Function1 action) {
        Job currentJob = this.currentJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        Job pendingJob = this.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        // Cleared before the new launch so that an immediate call or a null function leaves no
        // stale pending job behind.
        this.pendingJob = null;
        // A fresh flag is made for each launch and shared by its pending block and its guard.
        AtomicBoolean active = new AtomicBoolean(true);
        if (function != null) {
            if (immediate) {
                // Immediate mode runs the function synchronously, before the main job is launched.
                function.invoke();
            } else {
                MergedSuspendLambda pendingBlock = new MergedSuspendLambda(active, function, null, 23);
                Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pendingBlock);
                job.invokeOnCompletion(cause -> {
                    // A newer pending job may already have replaced this one.
                    if (this.pendingJob == job) {
                        this.pendingJob = null;
                    }
                    return Unit.INSTANCE;
                });
                this.pendingJob = job;
            }
        }
        // Once action is over, the pending function must not run any more.
        Function0<Unit> guardedBlock = () -> {
            active.set(false);
            Job pending = this.pendingJob;
            if (pending != null) {
                pending.cancel(null);
            }
            return Unit.INSTANCE;
        };
        MergedSuspendLambda mainBlock = new MergedSuspendLambda(action, guardedBlock, null, 24);
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, mainBlock);
        // Stored before the completion handler is attached, so the handler's identity check
        // already sees this job even if it runs at once.
        this.currentJob = job;
        job.invokeOnCompletion(cause -> {
            // A newer job may already have replaced this one.
            if (this.currentJob == job) {
                this.currentJob = null;
            }
            return Unit.INSTANCE;
        });
        return job;
    }

    @Override
    public final CoroutineScope getScope() {
        return this.scope;
    }

    /**
     * True from a launch until the most recent main job completes.
     */
    public final boolean hasJob() {
        return this.currentJob != null;
    }
}
