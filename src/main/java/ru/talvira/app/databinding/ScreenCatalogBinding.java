/*
 * Holds typed references to the views of layout R.layout.T4, whose root is a CoordinatorLayout, so
 * screen code reads fields instead of repeating id lookups. Both inflate overloads end in bind.
 * bind finds the seven required children by id, wraps the advertBlock, loading and searchToolbar
 * views in their own nested bindings, and builds the object only when every lookup succeeds. A
 * missing child aborts with a NullPointerException naming its id, so no instance ever carries a
 * null field.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenCatalogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the nested binding is kept; the raw view found under R.id.x is reachable through that
   * binding's getRoot.
   */
  @NonNull
  public final ItemHomeScreenAdvertBlockBinding advertBlock;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WidgetSearchProductToolbarAppbarlayoutInverseBinding searchToolbar;

  private ScreenCatalogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemHomeScreenAdvertBlockBinding advertBlock, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull WidgetLoadingBinding loading, @NonNull FrameLayout container,
      @NonNull WidgetSearchProductToolbarAppbarlayoutInverseBinding searchToolbar) {
    this.rootView = rootView;
    this.advertBlock = advertBlock;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.loading = loading;
    this.container = container;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and passes parent only so the root gets layout params that fit it;
    // attaching separately keeps bind receiving the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.T4, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCatalogBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by name.
    int id;
    // A break jumps past the return to the throw with id still holding the failed lookup; if only
    // the RecyclerView is absent, id is R.id.e4 and the message names that id.
    missingId: {
      id = R.id.x;
      View advertBlock = ViewBindings.findChildViewById(rootView, id);
      if (advertBlock == null) {
        break missingId;
      }
      ItemHomeScreenAdvertBlockBinding binding_advertBlock = ItemHomeScreenAdvertBlockBinding.bind(advertBlock);

      id = R.id.B;
      // The assignment casts to AppBarLayout, so a view of another type under this id throws
      // ClassCastException rather than being reported missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.e4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hk;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      WidgetSearchProductToolbarAppbarlayoutInverseBinding binding_searchToolbar = WidgetSearchProductToolbarAppbarlayoutInverseBinding.bind(searchToolbar);

      // Casting the root means a layout whose root is not a CoordinatorLayout fails here with
      // ClassCastException.
      return new ScreenCatalogBinding((CoordinatorLayout) rootView, binding_advertBlock, appBar,
          recyclerView, swipeRefresh, binding_loading, container, binding_searchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
