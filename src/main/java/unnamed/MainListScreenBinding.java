/*
 * Holds typed references to the views of one inflated screen layout and builds them from a root
 * view. inflate creates the layout and passes it to bind, which looks up children by resource id,
 * wraps the toolbar and search bar sub-layouts in their own bindings, and constructs the instance.
 * getRoot returns the root CoordinatorLayout. A missing child stops binding and reports that
 * child's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class MainListScreenBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot returns.
     */
    public final CoordinatorLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView scrollView;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final ToolbarBinding toolbarBinding;
    public final SearchBarBinding searchBinding;
    public final AppBarLayout appBar;

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container and nothing is attached.
     */
    public static MainListScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public MainListScreenBinding(CoordinatorLayout coordinatorLayout,
                                 RecyclerView recyclerView,
                                 SwipeRefreshLayout swipeRefreshLayout,
                                 NestedScrollView nestedScrollView,
                                 ImageView imageView,
                                 TextView textView,
                                 ToolbarBinding toolbarBinding,
                                 SearchBarBinding searchBinding,
                                 AppBarLayout appBarLayout) {
        this.rootView = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.scrollView = nestedScrollView;
        this.emptyImage = imageView;
        this.emptyText = textView;
        this.toolbarBinding = toolbarBinding;
        this.searchBinding = searchBinding;
        this.appBar = appBarLayout;
    }

    public static MainListScreenBinding bind(View view) {
        // id always holds the resource being looked up, so when a lookup fails the error names the
        // first missing view in this order.
        int id = 2131362264;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362264);
        if (recyclerView != null) {
            id = 2131362265;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, 2131362265);
            if (swipeRefreshLayout != null) {
                id = 2131362437;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(view, 2131362437);
                if (nestedScrollView != null) {
                    id = 2131362439;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131362439);
                    if (imageView != null) {
                        id = 2131362443;
                        // These two TextViews must exist for binding to succeed, but no reference
                        // to either is kept.
                        if ((TextView) ViewFinder.findChildViewById(view, 2131362443) != null) {
                            id = 2131362444;
                            if ((TextView) ViewFinder.findChildViewById(view, 2131362444) != null) {
                                id = 2131362627;
                                TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131362627);
                                if (textView != null) {
                                    id = 2131362770;
                                    // toolbarView and searchView are only checked for null here;
                                    // their inner children are resolved by the nested bind calls.
                                    View toolbarView = ViewFinder.findChildViewById(view, 2131362770);
                                    if (toolbarView != null) {
                                        // Toolbar and search views are wrapped in their own
                                        // binding types, each bound from its sub-root.
                                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                        id = 2131363445;
                                        View searchView = ViewFinder.findChildViewById(view, 2131363445);
                                        if (searchView != null) {
                                            SearchBarBinding searchBinding = SearchBarBinding.bind(searchView);
                                            id = 2131363652;
                                            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, 2131363652);
                                            if (appBarLayout != null) {
                                                // The root view is cast to CoordinatorLayout, so
                                                // bind throws ClassCastException for any other root
                                                // type.
                                                return new MainListScreenBinding((CoordinatorLayout) view, recyclerView,
                                                        swipeRefreshLayout, nestedScrollView, imageView, textView,
                                                        toolbarBinding, searchBinding, appBarLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message carries the resource name for id.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The view is always inflated unattached and is added by hand when attachToParent is true.
     * That case needs a non-null parent, or addView throws NullPointerException.
     */
    public static MainListScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(2131559025, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
