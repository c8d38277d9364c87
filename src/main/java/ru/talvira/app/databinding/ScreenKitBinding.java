/*
 * Binds a layout rooted at a ConstraintLayout. It exposes nine descendant views directly, among
 * them an AppBarLayout, the app's own CollapsibleToolbar, a RecyclerView and a SwipeRefreshLayout,
 * plus three included sub-layouts held as nested bindings. Both inflate overloads route to bind,
 * which looks up twelve ids one after another and wraps each included view in its binding class as
 * soon as it is found. It either returns a binding with every field filled or throws naming the
 * first id that was absent.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;
import ru.talvira.app.ui.CollapsibleToolbar;

public final class ScreenKitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * CollapsibleToolbar is an app class; bind only requires that the view under R.id.hk be
     * assignable to it.
     */
    @NonNull
    public final CollapsibleToolbar collapsibleToolbar;

    /**
     * Nested binding built from the view under R.id.t1; toolbarMoreButton and loading follow the
     * same pattern with R.id.b2 and R.id.n9.
     */
    @NonNull
    public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

    @NonNull
    public final ComponentToolbarButtonEndMoreBinding toolbarMoreButton;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView image;

    /**
     * Declared as a plain View, so any view type under R.id.V8 satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final WidgetLoadingBinding loading;

    /**
     * toolbarTitle and textView are both TextView, so swapping them at the call site compiles
     * silently; the call must follow the order here, not bind's lookup order.
     */
    private ScreenKitBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull CollapsibleToolbar collapsibleToolbar,
            @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
            @NonNull ComponentToolbarButtonEndMoreBinding toolbarMoreButton,
            @NonNull TextView toolbarTitle, @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView textView, @NonNull ImageView image, @NonNull View divider,
            @NonNull WidgetLoadingBinding loading) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsibleToolbar = collapsibleToolbar;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarMoreButton = toolbarMoreButton;
        this.toolbarTitle = toolbarTitle;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textView = textView;
        this.image = image;
        this.divider = divider;
        this.loading = loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenKitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenKitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is returned; a non-null
        // parent is needed when attachToParent is true because addView is then called on it.
        View root = inflater.inflate(R.layout.screen_kit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenKitBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and reaches the error path,
        // with id naming the failed lookup.
        missingId: {
            id = R.id.V;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.t1;
            // Fetched as an untyped View, since the nested binding's bind does the typed work on
            // it.
            View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackButton == null) {
                break missingId;
            }
            ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

            id = R.id.b2;
            View toolbarMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMoreButton == null) {
                break missingId;
            }
            // Exceptions from nested binds are not caught here, so they bypass the missing-id
            // message.
            ComponentToolbarButtonEndMoreBinding binding_toolbarMoreButton = ComponentToolbarButtonEndMoreBinding.bind(toolbarMoreButton);

            id = R.id.K2;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.L2;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.f4;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.U8;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.V8;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.W8;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.X8;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.n9;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

            id = R.id.hk;
            CollapsibleToolbar collapsibleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleToolbar == null) {
                break missingId;
            }

            // Reached only if all twelve lookups succeeded; the root must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            return new ScreenKitBinding((ConstraintLayout) rootView, appBar, collapsibleToolbar, binding_toolbarBackButton, binding_toolbarMoreButton, toolbarTitle, linearLayout, recyclerView, swipeRefresh, textView, image, divider, binding_loading);
        }
        // For example, if R.id.V through R.id.V8 resolve but R.id.W8 does not, id holds R.id.W8
        // and the message carries its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
