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

public final class IconTitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final FrameLayout container;
    public final TextView subtitle;
    public final TextView title;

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
     * Five children must all be present. id keeps the last one tried, so the error names the first
     * missing view.
     */
    public static IconTitleBinding bind(View view) {
        int id = 2131363064;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363064);
        if (imageView != null) {
            id = 2131363065;
            // This view is only checked for presence; container is the view found at 2131363079.
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131363065);
            if (frameLayout2 != null) {
                id = 2131363078;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363078);
                if (textView2 != null) {
                    id = 2131363079;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363079);
                    if (frameLayout != null) {
                        id = 2131363088;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363088);
                        if (textView != null) {
                            // Constructor order is root, icon, title, container, subtitle. The
                            // view at 2131363078 becomes title and the one at 2131363088 becomes
                            // subtitle.
                            return new IconTitleBinding((ConstraintLayout) view, imageView, textView2, frameLayout, textView);
                        }
                    }
                }
            }
        }

        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(id);
        TaskDispatcher2.throwNullPointer("Missing required view with ID: " + resourceName);
        return null;
    }

    public static IconTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attach set to false so bind receives the new view itself. When z is true
        // the view is added by hand, and viewGroup must then be non-null.
        View view = layoutInflater.inflate(2131558666, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
