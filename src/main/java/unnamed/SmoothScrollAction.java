package unnamed;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Contains details for smooth scrolling of a RecyclerView.
 */
public final class SmoothScrollAction {

    public int dx;

    public int dy;

    public int duration;

    // position to jump to directly; a negative value means there is none
    public int targetPosition;

    public Interpolator interpolator;

    // set when the action changed and still has to be applied
    public boolean hasPendingAction;

    // counts consecutive updates so that too frequent changes can be reported
    public int updateCount;

    /**
     * A pending jump to targetPosition takes priority over a smooth scroll and clears it. Each
     * jump is used only once.
     */
    public final void performSmoothScroll(RecyclerView recyclerView) {
        if (targetPosition >= 0) {
            final int tmpPosition = targetPosition;
            targetPosition = RecyclerView.NO_POSITION;
            recyclerView.U(tmpPosition);
            hasPendingAction = false;
            return;
        }
        if (hasPendingAction) {
            // The duration must be positive whenever a scroll is applied, with or without an
            // interpolator.
            if (duration < 1 && interpolator != null) {
                TaskDispatcher2.illegalState("If you provide an interpolator, you must set a positive duration");
                return;
            }
            if (duration < 1) {
                TaskDispatcher2.illegalState("Scroll duration must be a positive number");
                return;
            }
            recyclerView.y1.c(dx, dy, duration, interpolator);
            updateCount++;
            // More than 10 updates in a row log a warning. A call with nothing pending resets the
            // count.
            if (updateCount > 10) {
                io.sentry.android.core.SentryLogcatAdapter.e(
                        "RecyclerView",
                        "Smooth Scroll action is being updated too frequently. Make sure"
                                + " you are not changing it unless necessary");
            }
            hasPendingAction = false;
        } else {
            updateCount = 0;
        }
    }
}
