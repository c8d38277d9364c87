/*
 * Binds a screen layout's five required child views to typed fields and fails at once if any of
 * them is missing. Both inflate overloads end in bind, and bind can also be called directly on an
 * already inflated view whose root is a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class HomeBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final ViewPager2 pager;

    /**
     * Inflates without a parent, so the view gets no layout params from a container and is not
     * attached.
     */
    public static HomeBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public HomeBinding2(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView imageView, RecyclerView recyclerView, TextView titleView, ViewPager2 pager) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.pager = pager;
    }

    public static HomeBinding2 bind(View rootView) {
        // Holds the id of the view being looked up, so that the error message names the first view
        // not found.
        int viewId;
        viewId = R.id.home_content_layout;
        // Lookups run in a fixed order and stop at the first null.
        ConstraintLayout contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.home_content_layout);
        if(contentLayout != null) {
            viewId = R.id.content_panel_app_bar;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.content_panel_app_bar);
            if(imageView != null) {
                viewId = R.id.home_recycler_view;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.home_recycler_view);
                if(recyclerView != null) {
                    viewId = R.id.home_title_view;
                    TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, R.id.home_title_view);
                    if(titleView != null) {
                        viewId = R.id.pager;
                        ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(rootView, R.id.pager);
                        if(pager != null) {
                            // The root itself is cast, so a root that is not a ConstraintLayout
                            // throws ClassCastException.
                            return new HomeBinding2((ConstraintLayout)rootView, contentLayout, imageView, recyclerView, titleView, pager);
                        }
                    }
                }
            }
        }

        String errorMessage = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        // A missing child is reported as a NullPointerException with its resource name. For
        // example, a layout without the pager fails after the first four lookups succeed.
        throw new NullPointerException(errorMessage);
    }

    public static HomeBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean shouldAddToParent) {
        // attachToRoot is false, so the parent only supplies layout params and the attaching
        // happens below. parent must be non-null when shouldAddToParent is true.
        View inflatedView = inflater.inflate(R.layout.image_viewer_screen, parent, false);
        if(shouldAddToParent) {
            parent.addView(inflatedView);
        }

        return bind(inflatedView);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
