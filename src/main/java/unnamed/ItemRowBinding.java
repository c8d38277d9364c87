package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    /**
     * Required views are looked up in order. lastRequiredViewId holds the ID of the last lookup,
     * so the error names the view that was missing. Icon and title are checked but not kept.
     */
    public static ItemRowBinding bind(View view) {
        int lastRequiredViewId;
        ConstraintLayout root = (ConstraintLayout) view;
        lastRequiredViewId = 2131362448;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362448);
        if (icon != null) {
            lastRequiredViewId = 2131362449;
            TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362449);
            if (title != null) {
                return new ItemRowBinding(root);
            }
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(lastRequiredViewId)));
        return null;
    }
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added at most once below; attachToParent true needs a non-null
        // parent.
        View view = inflater.inflate(2131558775, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
