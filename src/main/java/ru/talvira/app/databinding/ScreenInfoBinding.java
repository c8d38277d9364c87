/*
 * Binds a layout rooted at a CoordinatorLayout. It exposes an AppBarLayout, a NestedScrollView, a
 * SwipeRefreshLayout, a TextView and a WebView directly, plus two included sub-layouts wrapped in
 * their own binding classes. inflate always delegates to bind, which resolves seven ids in a fixed
 * order and either constructs the binding or throws with the name of the first id not found. The
 * nested bindings are created during that same pass, so they already exist when this binding is
 * returned.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenInfoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Holds the nested binding built from the view under R.id.t1, not that view itself.
     */
    @NonNull
    public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textView;

    @NonNull
    public final WebView webView;

    /**
     * Same pattern as toolbarBackButton, built from the view under R.id.n9.
     */
    @NonNull
    public final WidgetLoadingBinding loading;

    private ScreenInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView,
            @NonNull WebView webView, @NonNull WidgetLoadingBinding loading) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.nestedScrollView = nestedScrollView;
        this.toolbarBackButton = toolbarBackButton;
        this.swipeRefresh = swipeRefresh;
        this.textView = textView;
        this.webView = webView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the inflated root rather
        // than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.h5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.F;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.t1;
            // Typed as a plain View because only its presence is checked; typed access goes
            // through the nested binding created next.
            View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackButton == null) {
                break missingId;
            }
            // An exception thrown inside the nested bind propagates as is, bypassing the
            // missing-id message below.
            ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

            id = R.id.d4;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.f4;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.n9;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

            id = R.id.Yj;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.hk;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Argument order follows the constructor, not the lookup order; the cast requires the
            // root to be a CoordinatorLayout.
            return new ScreenInfoBinding((CoordinatorLayout) rootView, appBar, nestedScrollView, binding_toolbarBackButton, swipeRefresh, textView, webView, binding_loading);
        }
        // For example, if every id up to R.id.n9 resolves but R.id.Yj does not, id is R.id.Yj and
        // its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
