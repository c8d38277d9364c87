/*
 * Reacts to each finished work execution by passing an EnqueueRunnable to the stored executor. The
 * runnable is built from the stored schedulers, processor and database plus the execution's id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class EnqueueExecutorListener implements ExecutionCallback {
    public final Executor executor;
    public final List schedulers;
    public final WorkProcessor processor;
    public final WorkDatabase workDatabase;

    public EnqueueExecutorListener(WorkTaskExecutor executor, List schedulers,
                                    WorkProcessor processor, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.processor = processor;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationId id, boolean needsReschedule) {
        // The runnable runs on the executor, not on the thread that reported the execution.
        EnqueueRunnable runnable = new EnqueueRunnable(
            schedulers, id, processor, workDatabase, 5);
        executor.execute(runnable);
    }
}
