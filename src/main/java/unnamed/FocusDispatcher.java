/*
 * Routes a focus change to one of three handlers, chosen by the type code given at construction,
 * and casts the stored target to match that handler.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final Object target;
    public final int type;

    public FocusDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Types 0 and 1 react only when focus is gained; any other type forwards both the view and
        // the focus flag to a two-argument function.
        switch (this.type) {
            case 0:
                if (z) {
                    ((FocusOwner) this.target).host.controller.update(false, true, true);
                    return;
                }
                return;
            case 1:
                if (z) {
                    ((ReminderSelectAction) this.target).invoke();
                    return;
                }
                return;
            default:
                ((Function2) this.target).invoke(view, Boolean.valueOf(z));
                return;
        }
    }
}
