/*
 * Turns an item_card layout into a holder of its icon and title views: inflate builds the layout
 * unattached, adds it to the parent only on request and passes it to bind, which checks the
 * required children in a fixed order.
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
    public static ItemCardBinding bind(View view) {
        // Holds the ID under check, so the failure message names the first view found missing.
        int lastRequiredViewId;
        ImageView icon;
        TextView title;
        lastRequiredViewId = R.id.item_card_image_view;
        // This child must exist but is not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.item_card_image_view) != null) {
            lastRequiredViewId = R.id.badge_icon;
            icon = (ImageView) ViewBindings.findChildViewById(view, R.id.badge_icon);
            if (icon != null) {
                lastRequiredViewId = R.id.title;
                title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    // The root itself must be a ConstraintLayout, or the cast throws
                    // ClassCastException.
                    return new ItemCardBinding(icon, title, (ConstraintLayout) view);
                }
            }
        }
        // E.g. if the image view and badge_icon exist but title does not, the message names the
        // title resource.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(lastRequiredViewId)));
        return null;
    }
    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_card, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
