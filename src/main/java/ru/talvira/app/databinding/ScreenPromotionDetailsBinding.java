/*
 * Binds a screen layout rooted in a CoordinatorLayout to six required children. Four are wrapped
 * in nested bindings for included layouts (back button, loading widget, product list with filters,
 * share button) and two are plain views (title text and app bar). Both inflate overloads inflate
 * the tree detached and then hand it to bind. bind finds each child in a fixed order, builds the
 * nested bindings as it goes, and throws on the first missing ID. The finished object holds only
 * these final references.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenPromotionDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  /**
   * Nested binding for the included product-list-with-filters layout. Its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutProductListWithFiltersBinding productListFilters;

  @NonNull
  public final ComponentToolbarButtonEndShareBinding toolbarShareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ScreenPromotionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
      @NonNull WidgetLoadingBinding loadingIndicator,
      @NonNull LayoutProductListWithFiltersBinding productListFilters,
      @NonNull ComponentToolbarButtonEndShareBinding toolbarShareButton,
      @NonNull TextView titleText, @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.toolbarBackButton = toolbarBackButton;
    this.loadingIndicator = loadingIndicator;
    this.productListFilters = productListFilters;
    this.toolbarShareButton = toolbarShareButton;
    this.titleText = titleText;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.screen_promotion_details, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is stored in id just before its lookup, so a null result can break out of the labelled
   * block and leave that ID for the error message. The root must be a CoordinatorLayout for the
   * cast below to succeed.
   */
  @NonNull
  public static ScreenPromotionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t1;
      View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

      id = R.id.n9;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The loading widget is wrapped here with WidgetLoadingBinding. In the product-list screen
      // below, the same ID is wrapped with WidgetLoadingV2Binding, so the wrapper type follows the
      // layout, not the ID.
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R.id.Ze;
      View productListFilters = ViewBindings.findChildViewById(rootView, id);
      if (productListFilters == null) {
        break missingId;
      }
      LayoutProductListWithFiltersBinding binding_productListFilters = LayoutProductListWithFiltersBinding.bind(productListFilters);

      id = R.id.fj;
      View toolbarShareButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareButton == null) {
        break missingId;
      }
      ComponentToolbarButtonEndShareBinding binding_toolbarShareButton = ComponentToolbarButtonEndShareBinding.bind(toolbarShareButton);

      id = R.id.Yj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hk;
      // The result is typed as an AppBarLayout; a view of another type under this ID throws
      // ClassCastException instead of yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      return new ScreenPromotionDetailsBinding((CoordinatorLayout) rootView,
          binding_toolbarBackButton, binding_loadingIndicator, binding_productListFilters,
          binding_toolbarShareButton, titleText, appBarLayout);
    }
    // id holds the first ID whose lookup returned null. Its resource name is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
