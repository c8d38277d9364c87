/*
 * View binding for a layout with an app bar, a collapsing toolbar, a swipe-refresh list and nested
 * header, search and footer bindings. The inflate methods inflate the layout and pass the root to
 * bind. bind looks up each required child by id in a fixed order and fails on the first one
 * missing. The finished binding only holds the found views in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ToolbarTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.ui.CollapsibleToolbar;
import androidx.viewbinding.ViewBinding;

public final class CollapsibleToolbarBinding implements ViewBinding
{

    /**
     * Inflates without a parent and without attaching.
     */
    public static CollapsibleToolbarBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, null, false);
    }

    public static CollapsibleToolbarBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        // The view is always inflated with attachToRoot false. When the flag is set it is then
        // added to the parent by hand. A true flag with a null parent would throw at addView.
        View view = layoutinflater.inflate(2131558975, viewgroup, false);
        if (flag)
        {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Builds the binding from an inflated root. Every listed child is required, and any missing
     * one ends in the error below.
     */
    public static CollapsibleToolbarBinding bind(View rootView)
    {
        // id always holds the id being looked up, so after a failed lookup the error message names
        // the first missing view.
        int id = 2131361951;
        AppBarLayout appBarLayout = (AppBarLayout) ax5.b(rootView, 2131361951);
        if (appBarLayout != null) {
            id = 2131362075;
            View headerView = ax5.b(rootView, 2131362075);
            if (headerView != null) {
                // The header, search and footer children are wrapped in their own nested bindings
                // rather than stored as raw views.
                HeaderBinding header = HeaderBinding.bind(headerView);
                id = 2131362108;
                View searchView = ax5.b(rootView, 2131362108);
                if (searchView != null) {
                    ContentBinding search = ContentBinding.bind(searchView);
                    id = 2131362141;
                    TextView titleView = (TextView) ax5.b(rootView, 2131362141);
                    if (titleView != null) {
                        id = 2131362142;
                        LinearLayout contentContainer = (LinearLayout) ax5.b(rootView, 2131362142);
                        if (contentContainer != null) {
                            id = 2131362265;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ax5.b(rootView, 2131362265);
                            if (refreshLayout != null) {
                                id = 2131362736;
                                RecyclerView recyclerView = (RecyclerView) ax5.b(rootView, 2131362736);
                                if (recyclerView != null) {
                                    id = 2131362737;
                                    ImageView expandIcon = (ImageView) ax5.b(rootView, 2131362737);
                                    if (expandIcon != null) {
                                        id = 2131362738;
                                        View divider = ax5.b(rootView, 2131362738);
                                        if (divider != null) {
                                            id = 2131362739;
                                            ToolbarTextView toolbarTextView = (ToolbarTextView) ax5.b(rootView, 2131362739);
                                            if (toolbarTextView != null) {
                                                id = 2131362770;
                                                View footerView = ax5.b(rootView, 2131362770);
                                                if (footerView != null) {
                                                    LoadingStateBinding footerBinding = LoadingStateBinding.bind(footerView);
                                                    id = 2131363652;
                                                    CollapsibleToolbar toolbar = (CollapsibleToolbar) ax5.b(rootView, 2131363652);
                                                    if (toolbar != null) {
                                                        // The root is cast to ConstraintLayout, so binding a
                                                        // root of another type throws ClassCastException.
                                                        return new CollapsibleToolbarBinding(
                                                                (ConstraintLayout) rootView,
                                                                appBarLayout,
                                                                header,
                                                                search,
                                                                titleView,
                                                                contentContainer,
                                                                refreshLayout,
                                                                recyclerView,
                                                                expandIcon,
                                                                divider,
                                                                toolbarTextView,
                                                                footerBinding,
                                                                toolbar);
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
            }
        }

        // The message includes the resource name of the first missing view, taken from the root's
        // resources.
        ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if throwNullPointer returns normally.
        return null;
    }

    @Override
    public final View getRoot()
    {
        // Returns the ConstraintLayout root that bind received.
        return rootView;
    }

    public final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final HeaderBinding headerBinding;
    /**
     * Nested binding of the search child view.
     */
    public final ContentBinding searchBinding;
    public final TextView titleView;
    public final LinearLayout contentContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView expandIcon;
    public final View divider;
    /**
     * The ToolbarTextView child, which is separate from titleView.
     */
    public final ToolbarTextView toolbarTitle;
    /**
     * Nested binding of the footer child.
     */
    public final LoadingStateBinding footerBinding;
    public final CollapsibleToolbar toolbar;

    public CollapsibleToolbarBinding(ConstraintLayout rootView, AppBarLayout appBar, HeaderBinding headerBinding, ContentBinding searchBinding, TextView titleView, LinearLayout contentContainer, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, ImageView expandIcon, View divider, ToolbarTextView toolbarTitle, LoadingStateBinding footerBinding, CollapsibleToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.headerBinding = headerBinding;
        this.searchBinding = searchBinding;
        this.titleView = titleView;
        this.contentContainer = contentContainer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.expandIcon = expandIcon;
        this.divider = divider;
        this.toolbarTitle = toolbarTitle;
        this.footerBinding = footerBinding;
        this.toolbar = toolbar;
    }
}
