/*
 * View binding for a layout rooted at a CoordinatorLayout, holding a RecyclerView, a
 * SwipeRefreshLayout, an AppBarLayout and nested bindings for three included views. inflate
 * creates the view tree from a layout resource and hands its root to bind. bind looks up every
 * child by ID and fails with the name of the first one missing. getRoot returns the root that was
 * bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorScreenBinding implements ViewBinding {
    public final SearchBarBinding emptyState;
    public final ErrorStateBinding errorState;
    public final CoordinatorLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView list;
    public final AppBarLayout appBar;
    public final ViewBinder toolbar;

    public CoordinatorScreenBinding(final CoordinatorLayout rootLayout, final RecyclerView listRecycler, final SwipeRefreshLayout refreshLayout, final ViewBinder toolbar, final SearchBarBinding emptyState, final ErrorStateBinding errorState, final AppBarLayout listAppBarLayout) {
        this.rootLayout = rootLayout;
        this.list = listRecycler;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.appBar = listAppBarLayout;
    }

    public static CoordinatorScreenBinding bind(final View view) {
        // id is updated before every lookup, so when a lookup returns null the message names that
        // view's resource ID.
        int id = 2131362264;
        final RecyclerView recyclerView = (RecyclerView)ax5.b(view, 2131362264);
        if (recyclerView != null) {
            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ax5.b(view, id = 2131362265);
            if (swipeRefreshLayout != null) {
                final View b = ax5.b(view, id = 2131362437);
                if (b != null) {
                    // Three children are wrapped by ViewBinder.bind, SearchBarBinding.bind and
                    // ErrorStateBinding.bind rather than cast to a widget type.
                    final ViewBinder toolbarBinding = ViewBinder.bind(b);
                    final View b2 = ax5.b(view, id = 2131362770);
                    if (b2 != null) {
                        final SearchBarBinding emptyStateBinding = SearchBarBinding.bind(b2);
                        final View b3 = ax5.b(view, id = 2131363445);
                        if (b3 != null) {
                            final ErrorStateBinding errorStateBinding = ErrorStateBinding.bind(b3);
                            final AppBarLayout appBarLayout = (AppBarLayout)ax5.b(view, id = 2131363652);
                            if (appBarLayout != null) {
                                // The root is cast to CoordinatorLayout, so binding any other root
                                // type throws ClassCastException; a child of the wrong type does
                                // the same at its own cast.
                                return new CoordinatorScreenBinding((CoordinatorLayout)view, recyclerView, swipeRefreshLayout, toolbarBinding, emptyStateBinding, errorStateBinding, appBarLayout);
                            }
                        }
                    }
                }
            }
        }
        Logger3.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static CoordinatorScreenBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CoordinatorScreenBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The view is inflated with attachToRoot false and added by hand when b is true, so b true
        // with a null viewGroup throws NullPointerException; a given viewGroup still supplies the
        // layout parameters.
        final View inflate = layoutInflater.inflate(2131559024, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
