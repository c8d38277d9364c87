/*
 * Binds an inflated layout to typed view fields. inflate loads the layout resource without
 * attaching it, adds it to the parent only when asked, and then hands the view to bind. bind looks
 * up each required child by resource id in a fixed order and wraps the header child in its own
 * HeaderBinding. It builds the binding only when every lookup succeeds; otherwise it reports the
 * first missing id and returns null. All fields are final and set once in the constructor, so a
 * binding keeps the views found at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutBinding implements ViewBinding {
    /**
     * Nested binding built from the header child view, not the raw view itself.
     */
    public final HeaderBinding headerBinding;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final ImageView badgeView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public ConstraintLayoutBinding(ConstraintLayout rootLayout,
                                   HeaderBinding headerBinding,
                                   ImageView iconView,
                                   TextView titleView,
                                   ImageView badgeView,
                                   TextView subtitleView,
                                   TextView valueView) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.iconView = iconView;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ConstraintLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the parent supplies layout params
        // but the add happens below. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View view = inflater.inflate(2131558581, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ConstraintLayoutBinding bind(View root) {
        // id always holds the id of the lookup in progress, so a failed lookup is the one named in
        // the error. For example, if the icon is absent, id is 2131362545 when the chain falls
        // through.
        int id = 2131362100;
        // This child must exist, but only its presence is checked; it is not kept in the binding.
        if ((FrameLayout) ViewLookup.findChild(root, 2131362100) != null) {
            id = 2131362164;
            View defaultHeader = ViewLookup.findChild(root, 2131362164);
            if (defaultHeader != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(defaultHeader);

                id = 2131362545;
                ImageView iconView = (ImageView) ViewLookup.findChild(root, 2131362545);
                if (iconView != null) {
                    id = 2131363202;
                    TextView titleView = (TextView) ViewLookup.findChild(root, 2131363202);
                    if (titleView != null) {
                        id = 2131363203;
                        ImageView badgeView = (ImageView) ViewLookup.findChild(root, 2131363203);
                        if (badgeView != null) {
                            id = 2131363214;
                            TextView subtitleView = (TextView) ViewLookup.findChild(root, 2131363214);
                            if (subtitleView != null) {
                                id = 2131363228;
                                TextView valueView = (TextView) ViewLookup.findChild(root, 2131363228);
                                if (valueView != null) {
                                    // The root is cast without a check, so bind expects a
                                    // ConstraintLayout root or throws ClassCastException.
                                    return new ConstraintLayoutBinding((ConstraintLayout) root,
                                        headerBinding, iconView, titleView, badgeView, subtitleView, valueView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. getResourceName turns the remembered id into a
        // readable resource name for the message passed to Logger3.error, and null is then
        // returned to the caller.
        Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
