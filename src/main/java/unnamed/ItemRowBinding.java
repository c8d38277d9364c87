/*
 * Checks that an item_icon_title_row layout has its icon and title children and wraps its
 * ConstraintLayout root; inflate builds the layout unattached, adds it to the parent only on
 * request, then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class ItemRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public static ItemRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public ItemRowBinding(ConstraintLayout root) {
        this.root = root;
    }
    @Override
    public View getRoot() {
        return root;
    }
    public static ItemRowBinding bind(View view) {
        int lastRequiredViewId;
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when both children exist.
        ConstraintLayout root = (ConstraintLayout) view;
        lastRequiredViewId = R.id.item_row_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.item_row_icon);
        if (icon != null) {
            lastRequiredViewId = R.id.item_row_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.item_row_title);
            if (title != null) {
                // Both children are only verified; the binding keeps just the root.
                return new ItemRowBinding(root);
            }
        }
        // E.g. with the icon present and the title absent, the message names item_row_title.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(lastRequiredViewId)));
        return null;
    }
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_icon_title_row, parent, false);
        // parent must be non-null here.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
