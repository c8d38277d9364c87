/*
 * View binding for a results list layout. inflate builds the layout, and bind looks up each
 * required child by id and fails on the first absent one. The looked-up views are kept as fields,
 * with the toolbar and status children wrapped in their own binding classes. getRoot returns the
 * top view cast to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ResultsListBinding implements RootViewProvider {
    /**
     * The layout's top view; bind casts it to ConstraintLayout, so the layout root must be one.
     */
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final ImageView imageView;
    public final StatusBinding statusBinding;
    public final TextView titleView;
    public final FrameLayout toolbarContainer;
    public final LoadingStateBinding toolbarLayout;

    public ResultsListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, NestedScrollView nestedScrollView, ImageView imageView, LoadingStateBinding loadingStateBinding, StatusBinding statusBinding, TextView textView, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.scrollView = nestedScrollView;
        this.imageView = imageView;
        this.toolbarLayout = loadingStateBinding;
        this.statusBinding = statusBinding;
        this.titleView = textView;
        this.toolbarContainer = frameLayout;
    }

    public static ResultsListBinding bind(View view) {
        // id always holds the id of the last lookup, so when a lookup returns null the error below
        // names exactly that missing view.
        int id = 2131362264;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, 2131362264);
        if (recyclerView != null) {
            id = 2131362265;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(view, 2131362265);
            if (swipeRefreshLayout != null) {
                id = 2131362436;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildView(view, 2131362436);
                if (nestedScrollView != null) {
                    id = 2131362677;
                    ImageView imageView = (ImageView) ViewFinder.findChildView(view, 2131362677);
                    if (imageView != null) {
                        id = 2131362770;
                        View toolbarRoot = ViewFinder.findChildView(view, 2131362770);
                        if (toolbarRoot != null) {
                            // The toolbar and status roots are handed to their own binding
                            // classes, which build nested bindings from them.
                            LoadingStateBinding loadingStateBindingBind = LoadingStateBinding.bind(toolbarRoot);
                            id = 2131363428;
                            View statusRoot = ViewFinder.findChildView(view, 2131363428);
                            if (statusRoot != null) {
                                StatusBinding statusBinding = StatusBinding.bind(statusRoot);
                                id = 2131363437;
                                TextView textView = (TextView) ViewFinder.findChildView(view, 2131363437);
                                if (textView != null) {
                                    id = 2131363438;
                                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(view, 2131363438);
                                    if (frameLayout != null) {
                                        id = 2131363621;
                                        // This text view must exist, but it is not kept in the
                                        // binding.
                                        if ((TextView) ViewFinder.findChildView(view, 2131363621) != null) {
                                            return new ResultsListBinding((ConstraintLayout) view, recyclerView, swipeRefreshLayout, nestedScrollView, imageView, loadingStateBindingBind, statusBinding, textView, frameLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message uses the resource name of that
        // id rather than the raw number.
        Errors.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ResultsListBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and no attach, the view is created standalone.
        return inflate(layoutInflater, null, false);
    }

    public static ResultsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attach set to false, so the parent supplies layout params without adding
        // the view. It is added explicitly below only when z is true, and in that case viewGroup
        // must not be null.
        View viewInflate = layoutInflater.inflate(2131558914, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
