/*
 * Maps the screen_product_list layout to typed fields: an app bar, a title text, and three nested
 * bindings for the toolbar, the loading indicator and the product list with filters. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each id in turn, builds a
 * nested binding as soon as its host view is found, and throws with the id's name if any lookup
 * fails.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  /**
   * Holds a nested binding rather than a view, so the list and its filter controls are reached
   * through it and not through this class's own fields.
   */
  @NonNull
  public final LayoutProductListWithFiltersBinding productListWithFilters;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  private ScreenProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull WidgetLoadingBinding loadingIndicator,
      @NonNull LayoutProductListWithFiltersBinding productListWithFilters,
      @NonNull TextView titleText,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingIndicator = loadingIndicator;
    this.productListWithFilters = productListWithFilters;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the layout root; a parent
    // passed here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.screen_product_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProductListBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so that after a break it still names the missing view;
    // toolbar is checked first, then the loading indicator, the list, the title and the app bar.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ScreenProductListBinding((CoordinatorLayout) rootView, appBar,
          binding_loadingIndicator, binding_productListWithFilters, titleText, binding_toolbar);
    }
    // The resource name, not the integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
