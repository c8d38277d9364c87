/*
 * Binds the page_favorite_pharmacies layout: a root ConstraintLayout holding a list, a
 * SwipeRefreshLayout, a scroll view, two texts, an icon, a frame container and two included
 * layouts. inflate creates the tree and calls bind, which resolves nine required children by id in
 * a fixed order. For the two included layouts it finds the included root view and wraps it in that
 * layout's own binding class, so addPharmacy and loading hold bindings rather than views. Only a
 * complete set reaches the private constructor.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class PageFavoritePharmaciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemFavoritePharmacyAddBinding addPharmacy;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title;

  private PageFavoritePharmaciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemFavoritePharmacyAddBinding addPharmacy, @NonNull FrameLayout container,
      @NonNull TextView emptyText, @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull WidgetLoadingBinding loading, @NonNull SwipeRefreshLayout refresh,
      @NonNull NestedScrollView scroll, @NonNull TextView title) {
    this.rootView = rootView;
    this.addPharmacy = addPharmacy;
    this.container = container;
    this.emptyText = emptyText;
    this.icon = icon;
    this.list = list;
    this.loading = loading;
    this.refresh = refresh;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFavoritePharmaciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFavoritePharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. It is attached only when
    // attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.page_favorite_pharmacies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFavoritePharmaciesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The icon field is read from favorites_icon, and title further down from favorites_title,
      // not from ids named like the fields.
      id = R.id.favorites_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The included loading layout is first found as a plain View, so a missing include is
      // reported under this id. Only then is it passed to WidgetLoadingBinding.bind; any exception
      // that call raises propagates out of this method unchanged.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      WidgetLoadingBinding loadingBinding = WidgetLoadingBinding.bind(loading);

      // addPharmacy is read from the favorites_header id, not from an id of its own name. It is
      // wrapped with ItemFavoritePharmacyAddBinding in the same two steps as loading.
      id = R.id.favorites_header;
      View addPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (addPharmacy == null) {
        break missingId;
      }
      ItemFavoritePharmacyAddBinding addPharmacyBinding = ItemFavoritePharmacyAddBinding.bind(addPharmacy);

      id = R.id.favorites_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw included views, for addPharmacy and loading. The
      // argument order follows the constructor, not the lookup order.
      return new PageFavoritePharmaciesBinding((ConstraintLayout) rootView, addPharmacyBinding,
          container, emptyText, icon, list, loadingBinding, refresh, scroll, title);
    }
    // Reached only via a break, so id names the child that was not found; getResourceName gives
    // its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
