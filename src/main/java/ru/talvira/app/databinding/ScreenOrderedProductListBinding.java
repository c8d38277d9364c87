/*
 * Inflates or wraps the view tree of R.layout.v5 and exposes its required views as typed final
 * fields. Either inflate overload produces the root and passes it to bind. bind looks up each
 * child by ID in a fixed order, wraps the toolbar, loading and product-list sub-trees in their own
 * binding classes, and calls the private constructor only when every lookup succeeded. A missing
 * view ends bind with a NullPointerException naming the ID that failed.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

/**
 * Requires ten views below the root, found by ID, and a root that is a CoordinatorLayout; an
 * instance only keeps references and does no work of its own.
 */
public final class ScreenOrderedProductListBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ImageView backIcon;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final TextView emptyText;
    public final LayoutProductListWithFiltersBinding productListWithFilters;
    /**
     * Private and typed as CoordinatorLayout, so getRoot can return that type instead of plain
     * View.
     */
    private final CoordinatorLayout rootView;
    public final TextView subtitleText;
    public final ComponentToolbarButtonStartArrowBackBinding toolbar;
    public final TextView titleText;
    public final WidgetLoadingBinding loading;

    /**
     * Parameter order follows bind's lookup order rather than field order; several parameters
     * share the TextView type, so a swapped argument would still compile and bind the wrong view.
     */
    private ScreenOrderedProductListBinding(CoordinatorLayout rootView, ComponentToolbarButtonStartArrowBackBinding toolbar, ConstraintLayout contentLayout, ImageView backIcon, TextView titleText, TextView subtitleText, TextView countText, WidgetLoadingBinding loading, LayoutProductListWithFiltersBinding productListWithFilters, TextView emptyText, AppBarLayout appBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.loading = loading;
        this.productListWithFilters = productListWithFilters;
        this.emptyText = emptyText;
        this.appBar = appBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ScreenOrderedProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout attributes from the XML take effect only once the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenOrderedProductListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added separately, so the returned view is the
        // layout's own root, which bind needs for its final cast.
        View root = inflater.inflate(R.layout.v5, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with a NullPointerException, so a
            // parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenOrderedProductListBinding bind(@NonNull View rootView) {
        // id is set before each lookup and never after it, so when a lookup returns null the chain
        // falls through with id still naming that view; for example, a missing R.id.u6 leaves id
        // at R.id.u6.
        int id = R.id.t1;
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.t1);
        if (toolbarView != null) {
            // The nested binding is built as soon as its view is found, so whatever it checks runs
            // before the later IDs here are looked up.
            ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarView);
            id = R.id.r6;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.r6);
            if (contentLayout != null) {
                id = R.id.t6;
                ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.t6);
                if (backIcon != null) {
                    id = R.id.u6;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.u6);
                    if (titleText != null) {
                        id = R.id.v6;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.v6);
                        if (subtitleText != null) {
                            id = R.id.c8;
                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.c8);
                            if (countText != null) {
                                id = R.id.n9;
                                View loadingView = ViewBindings.findChildViewById(rootView, R.id.n9);
                                if (loadingView != null) {
                                    WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loadingView);
                                    id = R.id.Ze;
                                    View productListView = ViewBindings.findChildViewById(rootView, R.id.Ze);
                                    if (productListView != null) {
                                        LayoutProductListWithFiltersBinding binding_productListWithFilters = LayoutProductListWithFiltersBinding.bind(productListView);
                                        id = R.id.Yj;
                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.Yj);
                                        if (emptyText != null) {
                                            id = R.id.hk;
                                            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.hk);
                                            if (appBar != null) {
                                                // The root cast happens only after all ten lookups
                                                // succeed, so a root of another type surfaces last,
                                                // as a ClassCastException rather than a missing-view
                                                // error.
                                                return new ScreenOrderedProductListBinding((CoordinatorLayout) rootView, binding_toolbar, contentLayout, backIcon, titleText, subtitleText, countText, binding_loading, binding_productListWithFilters, emptyText, appBar);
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
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
