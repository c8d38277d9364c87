/*
 * A touch listener with two modes chosen by kind. Mode 0 schedules and cancels a popup's hide
 * task, and any other mode forwards touches to a gesture detector only while the touched view is
 * checked. The type of the target object depends on the mode.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PopupTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                PopupController popupController = (PopupController) this.target;
                HideTask hideTask = popupController.hideTask;
                Handler handler = popupController.handler;
                PopupWindow popupWindow = popupController.popup;
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Action 0 is ACTION_DOWN. A press inside the bounds of the showing popup posts
                // the hide task to run after 250 ms. For a 200×100 popup, (150, 50) schedules it
                // and (200, 50) does not.
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(hideTask, 250);
                } else if (action == 1) {
                    handler.removeCallbacks(hideTask);
                }
                // Returning false leaves the event to the view's normal handling.
                return false;
            default:
                GestureDetector gestureDetector = (GestureDetector) this.target;
                // In this mode the touched view must implement Checkable, or the cast fails.
                Checkable checkable = (Checkable) view;
                if (checkable.isChecked()) {
                    return gestureDetector.onTouchEvent(motionEvent);
                }
                return false;
        }
    }
}
