/*
 * Binds the screen_product_list_with_search layout, whose four named children are all exposed as
 * nested bindings: a no-result block, a loading indicator, the product list with filters, and a
 * search app bar. Callers inflate through either overload or call bind on an existing tree. bind
 * checks each id in turn, wraps every view it finds in that child's own binding type, and throws
 * naming the first missing id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenProductListWithSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ItemSearchScreenNoSearchResultBinding noSearchResult;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  @NonNull
  public final LayoutProductListWithFiltersBinding productListWithFilters;

  /**
   * Unlike the other list screens, appBar here is a nested binding for a search toolbar layout,
   * not an AppBarLayout, so its parts are reached through this field.
   */
  @NonNull
  public final WidgetSearchProductToolbarAppbarlayoutInverseBinding appBar;

  private ScreenProductListWithSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemSearchScreenNoSearchResultBinding noSearchResult,
      @NonNull WidgetLoadingBinding loadingIndicator,
      @NonNull LayoutProductListWithFiltersBinding productListWithFilters,
      @NonNull WidgetSearchProductToolbarAppbarlayoutInverseBinding appBar) {
    this.rootView = rootView;
    this.noSearchResult = noSearchResult;
    this.loadingIndicator = loadingIndicator;
    this.productListWithFilters = productListWithFilters;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProductListWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProductListWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; the parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.screen_product_list_with_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProductListWithSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order noSearchResult, loadingIndicator, productListWithFilters, appBar;
    // each sets id first, so a break leaves id on the view that was absent.
    missingId: {
      id = R.id.noSearchResult;
      View noSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResult == null) {
        break missingId;
      }
      ItemSearchScreenNoSearchResultBinding binding_noSearchResult = ItemSearchScreenNoSearchResultBinding.bind(noSearchResult);

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R.id.productListWithFilters;
      View productListWithFilters = ViewBindings.findChildViewById(rootView, id);
      if (productListWithFilters == null) {
        break missingId;
      }
      LayoutProductListWithFiltersBinding binding_productListWithFilters = LayoutProductListWithFiltersBinding.bind(productListWithFilters);

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      WidgetSearchProductToolbarAppbarlayoutInverseBinding binding_appBar = WidgetSearchProductToolbarAppbarlayoutInverseBinding.bind(appBar);

      // Only reached when all four child views were found and wrapped; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      return new ScreenProductListWithSearchBinding((CoordinatorLayout) rootView,
          binding_noSearchResult, binding_loadingIndicator, binding_productListWithFilters,
          binding_appBar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
