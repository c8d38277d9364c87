/*
 * Binds a list screen layout whose root is a CoordinatorLayout. inflate creates the view tree, and
 * bind resolves the app bar, toolbar, swipe-to-refresh container, list, loading widget and a text
 * view into final fields. The toolbar and the loading widget are exposed as their own binding
 * classes, not as views. A layout that lacks any of these makes bind throw, so an instance always
 * has every field set.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenSimpleProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Held as a binding, so the loading widget's inner views are reached through it rather than
   * looked up again here.
   */
  @NonNull
  public final WidgetLoadingV2Binding loadingBlock;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppBarLayout appBar;

  private ScreenSimpleProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull WidgetLoadingV2Binding loadingBlock, @NonNull TextView emptyText,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.loadingBlock = loadingBlock;
    this.emptyText = emptyText;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same CoordinatorLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ScreenSimpleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSimpleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is left to the
    // explicit addView, so both cases return the same kind of binding.
    View root = inflater.inflate(R.layout.n6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSimpleProductListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookups run in declaration order and assign id first. A null result jumps out of the labeled
    // block with that id still set, so the view reported is the first one missing.
    missingId: {
      id = R.id.t1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.e4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.f4;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.n9;
      // Found as a plain View, because typed access to its contents comes from the nested binding
      // created just after.
      View loadingBlock = ViewBindings.findChildViewById(rootView, id);
      if (loadingBlock == null) {
        break missingId;
      }
      WidgetLoadingV2Binding binding_loadingBlock = WidgetLoadingV2Binding.bind(loadingBlock);

      id = R.id.Yj;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.hk;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast, even if every child was found.
      return new ScreenSimpleProductListBinding((CoordinatorLayout) rootView, binding_toolbar,
          recyclerView, refreshLayout, binding_loadingBlock, emptyText, appBar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
