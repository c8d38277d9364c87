/*
 * Binds a LinearLayout row that holds a title and a SwitchCompat. inflate loads switch_row without
 * attaching it, adds it to the parent when asked, and passes it to bind. bind resolves the switch
 * first and then the title, keeping the id of the current lookup so a failure names the missing
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class SwitchRowBinding implements ViewBinding {

    public final SwitchCompat switchView;
    public final TextView titleView;
    public final LinearLayout rootLayout;

    public SwitchRowBinding(LinearLayout rootLayout,
                            TextView titleView,
                            SwitchCompat switchView) {
        this.rootLayout = rootLayout;
        this.switchView = switchView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.switch_row, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static SwitchRowBinding bind(View root) {
        // Tracks the lookup in progress; if the switch is found but the title is not, id is
        // R.id.title when the message is built.
        int id = R.id.switch_view;
        SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.switch_view);
        if (switchView != null) {
            id = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.title);
            if (titleView != null) {
                // The root is cast without a check, so it must be a LinearLayout.
                return new SwitchRowBinding((LinearLayout) root, titleView, switchView);
            }
        }
        // Reached when either view is absent, with the resource name of the failed id in the
        // message. null is returned only if that call comes back normally.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
