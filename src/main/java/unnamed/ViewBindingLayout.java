/*
 * View binding for a ConstraintLayout row holding an image, a title and a subtitle. Inflation
 * always goes through bind, which looks up the three children by ID. If any child is absent, bind
 * reports the missing view's resource name through TaskDispatcher2.throwNullPointer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ViewBindingLayout implements ViewBinding {
    public static ViewBindingLayout inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching, so layout params from a parent are not applied.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    /**
     * Parameter order is image, title, subtitle, root; title and subtitle are both TextViews, so
     * swapping them would still compile.
     */
    public ViewBindingLayout(@NonNull ImageView imageView,
                             @NonNull TextView textView,
                             @NonNull TextView textView2,
        @NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    @NonNull
    public static ViewBindingLayout bind(@NonNull View view) {
        int missingId;
        ImageView findViewById = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        // Checked in the order image, title, subtitle, and the first missing one is reported. The
        // root must itself be a ConstraintLayout or the cast fails.
        if (findViewById != null) {
            TextView findViewById2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (findViewById2 != null) {
                TextView findViewById3 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (findViewById3 != null) {
                    return new ViewBindingLayout(findViewById, findViewById2, findViewById3, (ConstraintLayout) view);
                }
                missingId = R.id.subtitle;
            } else {
                missingId = R.id.title;
            }
        } else {
            missingId = R.id.image;
        }
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @NonNull
    public static ViewBindingLayout inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards; viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_binding_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
