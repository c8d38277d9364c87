/*
 * View binding for the list_screen layout. The inflate method inflates without attaching,
 * optionally adds the root to a parent, then calls bind. The bind method looks up the toolbar,
 * recycler, swipe-refresh and content-state children in that order and stops at the first one
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final SearchBarBinding contentState;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * With a null parent and no attach, the root gets no parent layout params.
     */
    public static ListScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ListScreenBinding(CoordinatorLayout coordinatorLayout, ToolbarLayoutBinding toolbarLayoutBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, SearchBarBinding searchBarBinding) {
        this.rootView = coordinatorLayout;
        this.toolbarLayout = toolbarLayoutBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.contentState = searchBarBinding;
    }

    public static ListScreenBinding bind(View view) {
        // The variable i always holds the id currently being looked up, so the failure message
        // below names exactly the missing view.
        int i = R.id.toolbarLayout;
        View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbarLayout);
        if (toolbarView != null) {
            ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbarView);
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.swipeRefresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefresh);
                if (swipeRefreshLayout != null) {
                    i = R.id.contentState;
                    View contentView = ViewFinder.findChildViewById(view, R.id.contentState);
                    if (contentView != null) {
                        // The root itself must be a CoordinatorLayout, or this cast throws
                        // ClassCastException.
                        return new ListScreenBinding((CoordinatorLayout) view, toolbarBinding, recyclerView, swipeRefreshLayout, SearchBarBinding.bind(contentView));
                    }
                }
            }
        }
        // Reached when any lookup returns null; the resource name of the first missing id goes to
        // Logger3.nullPointer.
        Logger3.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ListScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // bind needs.
        View root = layoutInflater.inflate(R.layout.list_screen, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
