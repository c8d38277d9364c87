/*
 * View binding for a layout with an icon image and a title text under a ConstraintLayout root.
 * inflate builds the view from the layout resource, optionally adds it to a parent, and passes it
 * to bind. bind finds both children by id and creates the binding. Because the root is cast from
 * the bound view, bind expects a ConstraintLayout.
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

public final class ImageTitleBinding
    implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView iconView;

    public final TextView titleView;

    public ImageTitleBinding(ImageView imageview, TextView textview, ConstraintLayout constraintlayout) {

        root = constraintlayout;
        iconView = imageview;
        titleView = textview;
    }

    public static ImageTitleBinding bind(View view) {

        int resources;
        // resources always holds the id being looked up, so the error below names the first child
        // that was missing.
        resources = R.id.icon_view;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_view);
        if (iconView != null) {

            resources = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (titleView != null) 
                return new ImageTitleBinding(iconView, titleView, (ConstraintLayout) view);
        }
        // This line is reached only when a child view is absent, and the message carries that id's
        // resource name.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(resources)));
        return null;
    }

    public static ImageTitleBinding inflate(LayoutInflater layoutinflater) {

        return inflate(layoutinflater, null, false);
    }

    public static ImageTitleBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean attachToParent) {

        // Inflates without attaching so the parent only supplies layout params. When attachToParent is true,
        // viewgroup must be non-null.
        View view = layoutinflater.inflate(R.layout.image_title, viewgroup, false);
        if (attachToParent) 
            viewgroup.addView(view);
        return bind(view);
    }

    @Override
    public final View getRoot() {

        return root;
    }
}
