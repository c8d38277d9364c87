/*
 * Runs one of two checks against a WorkRunner, chosen by kind. Any non-zero kind moves the
 * runner's work spec from ENQUEUED to RUNNING and returns whether it did. Kind 0 returns true when
 * the work should not run now: either the spec is not ENQUEUED, or it is periodic or being retried
 * and called before its next run time.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkTaskCallable implements Callable {

    public final int kind;
    public final WorkRunner worker;

    public WorkTaskCallable(WorkRunner worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        WorkRunner worker = this.worker;
        if (kind != 0) {
            WorkSpecStore dao = worker.workSpecStore;
            String workSpecId = worker.workSpecId;
            boolean changed = false;
            // Only an ENQUEUED spec is changed. Any other state returns false with no writes.
            if (dao.getState(workSpecId) == WorkState.ENQUEUED) {
                dao.setState(WorkState.RUNNING, workSpecId);
                ((Number) DatabaseRunner.run(dao.database, false, true, new WorkIdTask(workSpecId, 19))).intValue();
                dao.updateReason(-256, workSpecId);
                changed = true;
            }
            return changed;
        }
        WorkSpecRecord workSpec = worker.workSpec;
        WorkState state = workSpec.state;
        String id = workSpec.name;
        boolean delay = false;
        if (state == WorkState.ENQUEUED) {
            // A run attempt count above zero marks a retry. Both retries and periodic work are
            // subject to the schedule check.
            if (workSpec.isPeriodic() || (workSpec.state == WorkState.ENQUEUED && workSpec.runAttemptCount > 0)) {
                // For example, a next run time 1000 ms in the future returns true, while a time
                // already reached returns false.
                if (System.currentTimeMillis() < workSpec.nextRunTime()) {
                    WorkLogger.get().debug(WorkRunnerLog.TAG, "Delaying execution for " + id + " because it is being executed before schedule.");
                    delay = true;
                }
            }
        } else {
            String tag = WorkRunnerLog.TAG;
            WorkLogger.get().debug(tag, id + " is not in ENQUEUED state. Nothing more to do");
            // Every non-ENQUEUED state is logged and also returns true.
            delay = true;
        }
        return delay;
    }
}
