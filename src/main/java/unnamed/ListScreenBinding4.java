/*
 * View binding for a list screen layout. inflate creates the layout, and bind looks up each
 * required child by id, wrapping the app bar and state sub-layouts in their own bindings. Lookups
 * run in a fixed order and stop at the first missing view, whose resource name goes into the
 * failure message. The root must be a CoordinatorLayout, because bind casts it to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding4 implements ViewRootProvider {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final CoordinatorLayout rootView;

    public final ImageBinding appBarBinding;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final LoadingStateBinding emptyStateBinding;

    public final TextView titleView;

    public final AppBarLayout appBarLayout;

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    public static ListScreenBinding4 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ListScreenBinding4(CoordinatorLayout rootView,
                               ImageBinding appBarBinding,
                               RecyclerView recyclerView,
                               SwipeRefreshLayout refreshLayout,
                               LoadingStateBinding emptyStateBinding,
                               TextView titleView,
                               AppBarLayout appBarLayout) {
        this.rootView = rootView;
        this.appBarBinding = appBarBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyStateBinding = emptyStateBinding;
        this.titleView = titleView;
        this.appBarLayout = appBarLayout;
    }

    public static ListScreenBinding4 inflate(LayoutInflater layoutInflater,
                                              ViewGroup parentView, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself when asked. A null
        // parentView with attachToParent true throws a NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.list_screen_base, parentView, false);
        if (attachToParent) {
            parentView.addView(view);
        }

        return bind(view);
    }

    public static ListScreenBinding4 bind(View view) {
        // id always holds the view currently being looked up, so after a failed lookup it names
        // exactly the missing one. For example, if recycler_view is absent, id is still
        // R.id.recycler_view when the message is built.
        int id = R.id.app_bar_binding;
        View appBarBindingView = ViewFinder.findView(view, R.id.app_bar_binding);
        if (appBarBindingView != null) {
            ImageBinding appBarBinding = ImageBinding.bind(appBarBindingView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.refresh_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findView(view, R.id.refresh_layout);
                if (refreshLayout != null) {
                    id = R.id.state_binding;
                    View stateBindingView = ViewFinder.findView(view, R.id.state_binding);
                    if (stateBindingView != null) {
                        LoadingStateBinding emptyStateBinding = LoadingStateBinding.bind(stateBindingView);

                        id = R.id.text_title;
                        TextView titleView = (TextView) ViewFinder.findView(view, R.id.text_title);
                        if (titleView != null) {
                            id = R.id.toolbar_layout;
                            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(view, R.id.toolbar_layout);
                            if (appBarLayout != null) {
                                // Reached only when all six lookups return non-null views.
                                return new ListScreenBinding4((CoordinatorLayout) view, appBarBinding,
                                    recyclerView, refreshLayout, emptyStateBinding, titleView, appBarLayout);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        Failures.throwNullPointer(message);
        return null;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
