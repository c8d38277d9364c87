/*
 * View binding for the screen_products layout. inflate creates the layout and bind finds each
 * required child in a fixed order, wrapping the list_header and stub_view includes in their own
 * bindings. The first absent view ends the chain, and its resource name goes into the failure
 * message. getRoot returns the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ScreenListBinding implements ViewBinding {
    /**
     * Built from the child with ID stub_view.
     */
    public final IncludedLayoutBinding emptyStateBinding;
    /**
     * Built from the child with ID list_header.
     */
    public final ImageViewBinding headerBinding;
    public final ImageView imageView;
    /**
     * Holds the tag_view_group RelativeLayout, not the view with ID overlay_layout.
     */
    public final RelativeLayout overlayLayout;
    /**
     * Holds the overlay_layout FrameLayout.
     */
    public final FrameLayout footerLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshLayout;

    public static ScreenListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so layout parameters come from viewGroup, then adds the
     * view only when z is true. Passing z true with a null viewGroup throws NullPointerException
     * at addView.
     */
    public static ScreenListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.screen_products, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is set before each lookup so the failure message names the missing view. For example, if
     * refresh_layout is absent, i holds R.id.refresh_layout when the chain stops.
     */
    public static ScreenListBinding bind(View view) {
        int i = R.id.list_header;
        View findView = ViewFinder.findView(view, R.id.list_header);
        if (findView != null) {
            // The header is bound as soon as it is found, and that binding is discarded if a later
            // lookup fails.
            ImageViewBinding bind = ImageViewBinding.bind(findView);
            i = R.id.image_view;
            ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.image_view);
            if (imageView != null) {
                i = R.id.list_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.list_recycler_view);
                if (recyclerView != null) {
                    i = R.id.refresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findView(view, R.id.refresh_layout);
                    if (swipeRefreshLayout != null) {
                        i = R.id.stub_view;
                        View findView2 = ViewFinder.findView(view, R.id.stub_view);
                        if (findView2 != null) {
                            IncludedLayoutBinding bind2 = IncludedLayoutBinding.bind(findView2);
                            i = R.id.tag_view_group;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(view, R.id.tag_view_group);
                            if (relativeLayout != null) {
                                i = R.id.overlay_layout;
                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(view, R.id.overlay_layout);
                                if (frameLayout != null) {
                                    // The root is cast to ConstraintLayout without a check, so a
                                    // layout with another root type throws ClassCastException
                                    // here.
                                    return new ScreenListBinding((ConstraintLayout) view, bind, imageView, recyclerView, swipeRefreshLayout, bind2, relativeLayout, frameLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i holding that view's ID.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Stores references without checks. The parameter order differs from the field order:
     * relativeLayout (tag_view_group) goes to overlayLayout, and frameLayout (overlay_layout) goes
     * to footerLayout.
     */
    public ScreenListBinding(ConstraintLayout constraintLayout, ImageViewBinding headerBinding, ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, IncludedLayoutBinding emptyStateBinding, RelativeLayout overlayLayout, FrameLayout frameLayout) {
        root = constraintLayout;
        this.headerBinding = headerBinding;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyStateBinding = emptyStateBinding;
        this.overlayLayout = overlayLayout;
        this.footerLayout = frameLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
