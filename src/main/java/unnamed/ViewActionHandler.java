/*
 * Function1 whose behavior is chosen by a fixed code: it configures a current-location TextView,
 * resets an EditText, forwards values to the wrapped callback, resolves gesture targets, or opens
 * a snapshot and records its write count. Codes 0 through 5 each have a case; every other code
 * forwards a non-null Long.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen;
import ru.talvira.app.ui.EditTextWrapper;

public final class ViewActionHandler implements Function1 {
    public final int input;
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        switch (this.input) {
            case 0:
                TextView view = (TextView) obj;
                int noTokenText = APharmacySelectorScreen.DEFAULT_INDEX;
                view.getClass();
                view.setText(R.string.pharm_my_current);
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_current_location, 0, 0, 0);
                view.setCompoundDrawableTintList(ColorUtils2.colorStateList(R.color.actionIcon, view.getContext()));
                view.setCompoundDrawableTintMode(PorterDuff.Mode.SRC_IN);
                // The click listener gets the same callback, so clicks reach it through
                // ClickDispatcher code 1.
                view.setOnClickListener(new ClickDispatcher(1, this.callback));
                return Unit.INSTANCE;
            case 1:
                EditText view2 = (EditText) obj;
                int noTokenText2 = EditTextWrapper.NO_ID;
                view2.getClass();
                view2.getText().clear();
                view2.requestFocus();
                // The callback is optional here; without one the field is still cleared and
                // focused.
                if (callback != null) {
                    callback.invoke(view2);
                }
                return Unit.INSTANCE;
            case 2:
                // Null input returns null without calling the callback.
                if (obj != null) {
                    return callback.invoke(obj);
                }
                return null;
            case 3:
                String name = (String) obj;
                name.getClass();
                if (this.callback != null) {
                    callback.invoke(name);
                }
                // The result is false whether or not a callback ran.
                return false;
            case 4:
                CacheEntry node = (CacheEntry) obj;
                if (node instanceof GestureHandlerNode) {
                    Boolean invoke = (Boolean) callback.invoke(((GestureHandlerNode) node).gestureTarget);
                    // getClass() requires the callback to have returned a non-null Boolean.
                    invoke.getClass();
                    return invoke;
                }
                Failures.throwIllegalState("Node is not a GestureNode instance");
                return null;
            case 5:
                SnapshotHandle outer = (SnapshotHandle) callback.invoke((IdSet) obj);
                // The write count is added to SnapshotGlobals.openIds under SnapshotGlobals.lock,
                // replacing the set with the result of with.
                synchronized (SnapshotGlobals.lock) {
                    SnapshotGlobals.openIds = SnapshotGlobals.openIds.with(outer.getWriteCount());
                    Unit unit = Unit.INSTANCE;
                }
                return outer;
            default:
                Long noTokenText1 = (Long) obj;
                noTokenText1.getClass();
                return callback.invoke(noTokenText1);
        }
    }

    public ViewActionHandler(int i, Function1 function1) {
        this.input = i;
        this.callback = function1;
    }
}
