/*
 * View binding for the icon_title layout: inflate creates the layout, and bind looks up its image,
 * frame and two text views under the given root and keeps them in final fields. Lookups run one
 * after another, each setting id first, so a missing view stops the chain and the error names
 * exactly that view's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import ru.talvira.app.R;

public final class IconTitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final FrameLayout container;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Shortcut for inflating with no parent and no attaching.
     */
    public static IconTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public IconTitleBinding(ConstraintLayout thisLayout, ImageView imageView, TextView view, FrameLayout frameLayout, TextView view1) {
        this.root = thisLayout;
        this.icon = imageView;
        this.title = view;
        this.container = frameLayout;
        this.subtitle = view1;
    }

    /**
     * The view passed in must itself be a ConstraintLayout, or the cast in the constructor call
     * throws ClassCastException.
     */
    public static IconTitleBinding bind(View view) {
        int id = R.id.icon_title_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_title_image_view);
        if (imageView != null) {
            id = R.id.icon_title_view;
            // This view is only checked for presence; container is the view found at R.id.icon_title_frame_layout.
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.icon_title_view);
            if (frameLayout2 != null) {
                id = R.id.icon_title_text_view;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.icon_title_text_view);
                if (textView2 != null) {
                    id = R.id.icon_title_frame_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.icon_title_frame_layout);
                    if (frameLayout != null) {
                        id = R.id.icon_title_text_view_2;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.icon_title_text_view_2);
                        if (textView != null) {
                            // Constructor order is root, icon, title, container, subtitle. The
                            // view at R.id.icon_title_text_view becomes title and the one at R.id.icon_title_text_view_2 becomes
                            // subtitle.
                            return new IconTitleBinding((ConstraintLayout) view, imageView, textView2, frameLayout, textView);
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null; id still holds the resource that was not found,
        // for example R.id.icon_title_text_view when only that text view is absent.
        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(id);
        TaskDispatcher2.throwNullPointer("Missing required view with ID: " + resourceName);
        // Reached only if throwNullPointer returns normally.
        return null;
    }

    /**
     * viewGroup is passed to the inflater so it can build layout parameters from it even when
     * nothing is attached.
     */
    public static IconTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach set to false so bind receives the new view itself. When attachToParent is true
        // the view is added by hand, and viewGroup must then be non-null.
        View view = layoutInflater.inflate(R.layout.icon_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the ConstraintLayout that bind received, the top view of the inflated layout.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
