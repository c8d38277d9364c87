package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView title;
    public final ConstraintLayout root;
    @Override
    public View getRoot() {
        return root;
    }
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public ItemCardBinding(ImageView icon, TextView title, ConstraintLayout root) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
    /**
     * Three required views are checked in order, and the first is checked but not kept.
     * lastRequiredViewId names whichever lookup came back null.
     */
    public static ItemCardBinding bind(View view) {
        int lastRequiredViewId;
        ImageView icon;
        TextView title;
        lastRequiredViewId = 2131362226;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131362226) != null) {
            lastRequiredViewId = 2131363355;
            // The icon comes from the second ID and the title from the third, not from the first.
            icon = (ImageView) ViewBindings.findChildViewById(view, 2131363355);
            if (icon != null) {
                lastRequiredViewId = 2131363639;
                title = (TextView) ViewBindings.findChildViewById(view, 2131363639);
                if (title != null) {
                    return new ItemCardBinding(icon, title, (ConstraintLayout) view);
                }
            }
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(lastRequiredViewId)));
        return null;
    }
    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added at most once below. attachToParent true needs a non-null
        // parent, or addView fails.
        View view = inflater.inflate(2131558807, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
