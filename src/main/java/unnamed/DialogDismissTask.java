/*
 * On cancellation, clears the job slot held by the owning task's target, notifies that holder, and
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

public final class DialogDismissTask extends CancelableTask {
    public final AlertDialog dialog;
    public final AnimationStartTask owner;

    public DialogDismissTask(AnimationStartTask animationStartTask, AlertDialog alertDialog) {
        super();
        this.dialog = alertDialog;
        this.owner = animationStartTask;
    }

    @Override
    public final void cancelAndDismiss() {
        DialogJobHolder holder = (DialogJobHolder) this.owner.target;
        holder.currentJob.set(null);
        holder.onJobCleared();
        // The isShowing check skips dismiss when the dialog is already closed.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
