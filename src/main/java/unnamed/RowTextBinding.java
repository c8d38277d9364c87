/*
 * View binding for a row layout with two TextViews inside a ConstraintLayout root. inflate creates
 * the layout and hands it to bind, which looks up both views by id and builds the binding, or
 * fails with a message naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RowTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView primaryText;
    public final TextView secondaryText;

    public RowTextBinding(ConstraintLayout rootView, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static RowTextBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static RowTextBinding bind(View root) {
        // id follows the view being looked up, so the failure message names the missing one; if
        // text_primary is found but text_secondary is not, it names text_secondary.
        int id = R.id.text_primary;
        TextView primaryText = (TextView) ViewFinder.findChildViewById(root, R.id.text_primary);
        if (primaryText != null) {
            id = R.id.text_secondary;
            TextView secondaryText = (TextView) ViewFinder.findChildViewById(root, R.id.text_secondary);
            if (secondaryText != null) {
                return new RowTextBinding((ConstraintLayout) root, primaryText, secondaryText);
            }
        }
        // Reached when either lookup returns null.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static RowTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs; with attachToParent true, parent must not be null.
        View root = inflater.inflate(2131558705, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
