/*
 * Binds the page_favorite_products layout: a root ConstraintLayout with a scroll view, an icon,
 * two texts and two included layouts. inflate builds the tree and calls bind, which resolves six
 * required children by id. The included loading and product_list views are wrapped in their own
 * binding classes before the instance is built. A missing id is reported by resource name, and
 * nothing is constructed.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class PageFavoriteProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LayoutProductListWithFiltersBinding productList;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final TextView title;

  private PageFavoriteProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull ImageView icon,
      @NonNull LayoutProductListWithFiltersBinding productList,
      @NonNull NestedScrollView scroll, @NonNull WidgetLoadingBinding loading,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.icon = icon;
    this.productList = productList;
    this.scroll = scroll;
    this.loading = loading;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFavoriteProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFavoriteProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is a separate addView call that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_favorite_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFavoriteProductsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The icon field comes from favorites_icon, not from an id named icon.
      id = R.id.favorites_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Found as a plain View first so that an absent include is reported as loading. Only then is
      // it handed to WidgetLoadingBinding.bind, and that call's exceptions pass through uncaught.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      WidgetLoadingBinding loadingBinding = WidgetLoadingBinding.bind(loading);

      id = R.id.product_list;
      View productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }
      // productList holds a LayoutProductListWithFiltersBinding built from the included root found
      // under product_list, not the raw view.
      LayoutProductListWithFiltersBinding productListBinding = LayoutProductListWithFiltersBinding.bind(productList);

      // title is read from favorites_header, and the view under that id must be a TextView. The
      // same id name resolves to an included layout in PageFavoritePharmaciesBinding.
      id = R.id.favorites_header;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters, not the order of the lookups
      // above.
      return new PageFavoriteProductsBinding((ConstraintLayout) rootView, emptyText, icon,
          productListBinding, scroll, loadingBinding, title);
    }
    // id still holds the child whose lookup failed, since only a break leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
