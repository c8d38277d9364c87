/*
 * Reports a "TimedOut" event on click, and the constructor's argument order picks the kind. Kind 0
 * only checks that target is non-null before reporting. Kind 1 first runs the target's onAction
 * and then reports, so an action that throws skips the report.
 */
package unnamed;

import android.view.View;

public final class TimeoutClickListener implements View.OnClickListener {
    public final int kind;
    public final EventReporter reporter;
    public final TimeoutDialogState target;

    public TimeoutClickListener(EventReporter reporter, TimeoutDialogState target) {
        this.kind = 0;
        this.reporter = reporter;
        this.target = target;
    }

    public TimeoutClickListener(TimeoutDialogState target, EventReporter reporter) {
        this.kind = 1;
        this.target = target;
        this.reporter = reporter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EventReporter reporter = this.reporter;
        TimeoutDialogState target = this.target;
        switch (i) {
            case 0:
                target.getClass();
                reporter.report("TimedOut");
                break;
            default:
                target.onAction.invoke();
                reporter.report("TimedOut");
                break;
        }
    }
}
