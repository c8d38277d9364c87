/*
 * Binds an inflated fragment layout to typed references for its root CoordinatorLayout, list,
 * swipe-to-refresh container, included sub-layout and app bar. inflate() builds the view tree and
 * then hands it to bind(). bind() checks the required children one by one and stops at the first
 * missing one. In that case it logs the resource name of the missing view and returns null instead
 * of a binding, so callers must handle null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentContentBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final IncludedBinding includedBinding;

    public final AppBarLayout appBar;

    public static FragmentContentBinding bind(View view) {
        // id is updated before each lookup, so when a lookup returns null the error names exactly
        // that view. For example, if the app bar alone is absent, id holds 2131363652.
        int id = 2131362264;
        RecyclerView rv = (RecyclerView) ViewFinder.find(view, 2131362264);
        if (rv != null) {
            id = 2131362265;
            SwipeRefreshLayout srl = (SwipeRefreshLayout) ViewFinder.find(view, 2131362265);
            if (srl != null) {
                id = 2131362437;
                View v1 = ViewFinder.find(view, 2131362437);
                if (v1 != null) {
                    // The value this returns is not kept. Of the three included sub-layouts, only
                    // the one from v3 is stored in the binding.
                    ViewBinder.bind(v1);
                    id = 2131362770;
                    View v2 = ViewFinder.find(view, 2131362770);
                    if (v2 != null) {
                        LoadingStateBinding.bind(v2);
                        id = 2131363445;
                        View v3 = ViewFinder.find(view, 2131363445);
                        if (v3 != null) {
                            IncludedBinding included = IncludedBinding.bind(v3);
                            id = 2131363652;
                            AppBarLayout appBar = (AppBarLayout) ViewFinder.find(view, 2131363652);
                            if (appBar != null) {
                                // The root passed in is cast to CoordinatorLayout. A layout whose
                                // root is any other type throws ClassCastException here.
                                return new FragmentContentBinding((CoordinatorLayout) view, rv, srl, included, appBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. Only the first missing view is reported.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static FragmentContentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view manually afterwards. When
        // attachToParent is true, parent must not be null.
        View v = inflater.inflate(2131558955, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    public FragmentContentBinding(CoordinatorLayout cl, RecyclerView rv, SwipeRefreshLayout srl, IncludedBinding ib, AppBarLayout al) {
        rootLayout = cl;
        recyclerView = rv;
        swipeRefresh = srl;
        includedBinding = ib;
        appBar = al;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
