package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DebouncedJobLauncher implements JobLauncher {
    public static final long DELAY_MILLIS;
    /**
     * Volatile, so reads from other threads see the latest job references.
     */
    public volatile LaunchedJob currentJob;
    public volatile LaunchedJob pendingJob;
    public final CoroutineScope scope;

    static {
        TimeSource timeSource = TimeSources.monotonic;
        // DELAY_MILLIS is a duration of 1000 milliseconds, built once when the class loads.
        DELAY_MILLIS = Durations.durationOf(1000L, TimeUnits.MILLISECONDS);
    }

    public DebouncedJobLauncher(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        coroutineScope.getClass();
    }

    public static LaunchedJob launchWithDefaults(DebouncedJobLauncher launcher, Function0 function, SuspendAction action, int mask) {
        // Setting bit 0 of mask drops function, so only action runs.
        return launcher.launch((mask & 1) != 0 ? null : function, false, action);
    }

    // Cancels the running and pending jobs, then starts a new one.
    public final LaunchedJob launch(Function0 function, boolean immediate, SuspendAction action) {
        LaunchedJob currentJob = this.currentJob;
        if (currentJob != null) {
            JobCancellation.cancel(currentJob);
        }
        LaunchedJob pendingJob = this.pendingJob;
        if (pendingJob != null) {
            JobCancellation.cancel(pendingJob);
        }
        this.pendingJob = null;
        // active is shared by the pending block and by the guard around action, which links the
        // two runs.
        AtomicBoolean active = new AtomicBoolean(true);
        if (function != null) {
            // With immediate set, function runs synchronously on the caller's thread before action
            // starts. Otherwise it runs in a job of its own.
            if (immediate) {
                function.invoke();
            } else {
                MergedSuspendLambda pendingBlock = new MergedSuspendLambda(active, function, null, 23);
                LaunchedJob job = CoroutineLaunch.launch(scope, pendingBlock);
                job.invokeOnCompletion(new LauncherCallback(this, 14));
                this.pendingJob = job;
            }
        }
        GuardedBlock guardedBlock = new GuardedBlock(active, this);
        MergedSuspendLambda mainBlock = new MergedSuspendLambda(action, guardedBlock, null, 24);
        LaunchedJob job = CoroutineLaunch.launch(scope, mainBlock);
        this.currentJob = job;
        job.invokeOnCompletion(new JobCompletionCallback(28, this, job));
        return job;
    }

    @Override
    public final CoroutineScope getScope() {
        return this.scope;
    }

    /**
     * True while a current job is held. The search callback blocks paging then.
     */
    public final boolean hasJob() {
        return this.currentJob != null;
    }
}
