/*
 * Binds layout R.layout.h6, a CoordinatorLayout screen with a list, a swipe-refresh container, an
 * app bar and three included sub-layouts. For each included sub-layout, bind first finds its root
 * view by id and then delegates to that sub-layout's own binding class. Those fields therefore
 * hold nested bindings rather than views. Lookups run in a fixed order, and the first missing id
 * ends the whole bind with an exception.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ItemSearchScreenNoSearchResultBinding noResultsBinding;

  @NonNull
  public final WidgetLoadingBinding loadingBinding;

  @NonNull
  public final WidgetSearchProductToolbarEmptyBinding toolbarBinding;

  @NonNull
  public final AppBarLayout appBar;

  private ScreenSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView resultsList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ItemSearchScreenNoSearchResultBinding noResultsBinding,
      @NonNull WidgetLoadingBinding loadingBinding,
      @NonNull WidgetSearchProductToolbarEmptyBinding toolbarBinding,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.resultsList = resultsList;
    this.refreshLayout = refreshLayout;
    this.noResultsBinding = noResultsBinding;
    this.loadingBinding = loadingBinding;
    this.toolbarBinding = toolbarBinding;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachToRoot false, so only the flag below adds the root to parent, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.h6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.e4;
      // ScreenSearchV2Binding looks up e4, f4, r6, n9, zi and hk again over its own layout. There
      // r6 is a NestedScrollView, and n9 and zi go to other nested binding classes.
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.f4;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.r6;
      // Found as a plain View, so any root class of the included layout passes this lookup.
      View noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked. If it throws, n9, zi and hk are
      // never looked up.
      ItemSearchScreenNoSearchResultBinding noResultsBinding = ItemSearchScreenNoSearchResultBinding.bind(noResultsView);

      id = R.id.n9;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      WidgetLoadingBinding loadingBinding = WidgetLoadingBinding.bind(loadingView);

      id = R.id.zi;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      WidgetSearchProductToolbarEmptyBinding toolbarBinding = WidgetSearchProductToolbarEmptyBinding.bind(toolbarView);

      id = R.id.hk;
      // The app bar is checked last, so a layout missing both the toolbar include and the app bar
      // reports zi, not hk.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other root class throws
      // ClassCastException.
      return new ScreenSearchBinding((CoordinatorLayout) rootView, resultsList, refreshLayout,
          noResultsBinding, loadingBinding, toolbarBinding, appBar);
    }
    // Example: if e4 and f4 resolve but r6 does not, id is R.id.r6 and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
