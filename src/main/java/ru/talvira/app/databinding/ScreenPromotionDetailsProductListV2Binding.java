/*
 * Binds the larger promotion-details product-list layout, rooted in a CoordinatorLayout, to
 * twenty-one required children. Five are nested bindings for included layouts (back button, filter
 * and sort controls, loading widget, toolbar header, share button); the rest are plain views such
 * as the list, swipe-refresh container, empty-state views, banner views and two app bars. Both
 * inflate overloads inflate the tree detached and then call bind. bind looks up each child once in
 * a fixed order, builds nested bindings as soon as their view is found, and throws at the first
 * missing ID. The object keeps only these final references after construction.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class ScreenPromotionDetailsProductListV2Binding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot. It is a separate view from contentCoordinator,
   * which has its own ID.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included back-button layout, shared by ID with the other screens in
   * this package.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final TextView emptySubtitleText;

  /**
   * The banner fields are four separate lookups. Each must exist on its own, and finding the
   * container does not stand in for its children.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitleText;

  @NonNull
  public final TextView bannerSubtitleText;

  /**
   * One of two AppBarLayout fields. This one and collapsingAppBar are found under different IDs,
   * so the layout must hold both.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding for the included filter and sort controls. Its inner views are reached through
   * this object.
   */
  @NonNull
  public final WidgetFilterSortControlsV2Binding filterSortControls;

  @NonNull
  public final TextView sortLabelText;

  /**
   * Nested binding of the V2 loading widget. The other details screen wraps the same ID with
   * WidgetLoadingBinding instead.
   */
  @NonNull
  public final WidgetLoadingV2Binding loadingIndicator;

  /**
   * A CoordinatorLayout found under the ID that the other details screen uses for its product-list
   * include. Here it is looked up as a plain view, so no nested binding is built for it.
   */
  @NonNull
  public final CoordinatorLayout contentCoordinator;

  /**
   * Nested binding for the included toolbar header layout.
   */
  @NonNull
  public final LayoutToolbarHeaderPromotionDetailsBinding toolbarHeader;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final ComponentToolbarButtonEndShareBinding toolbarShareButton;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Found under the same ID that the other screens in this package use for their app bar, and
   * typed as AppBarLayout here as well.
   */
  @NonNull
  public final AppBarLayout collapsingAppBar;

  /**
   * Private, so instances come only from bind, which passes the root and all twenty-one children
   * after checking each for null.
   */
  private ScreenPromotionDetailsProductListV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTitleText, @NonNull TextView emptySubtitleText,
      @NonNull ConstraintLayout bannerLayout, @NonNull ImageView bannerImage,
      @NonNull TextView bannerTitleText, @NonNull TextView bannerSubtitleText,
      @NonNull AppBarLayout appBarLayout,
      @NonNull WidgetFilterSortControlsV2Binding filterSortControls,
      @NonNull TextView sortLabelText, @NonNull WidgetLoadingV2Binding loadingIndicator,
      @NonNull CoordinatorLayout contentCoordinator,
      @NonNull LayoutToolbarHeaderPromotionDetailsBinding toolbarHeader,
      @NonNull TextView headerTitleText,
      @NonNull ComponentToolbarButtonEndShareBinding toolbarShareButton,
      @NonNull TextView toolbarTitleText, @NonNull AppBarLayout collapsingAppBar) {
    this.rootView = rootView;
    this.toolbarBackButton = toolbarBackButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.contentLayout = contentLayout;
    this.emptyImage = emptyImage;
    this.emptyTitleText = emptyTitleText;
    this.emptySubtitleText = emptySubtitleText;
    this.bannerLayout = bannerLayout;
    this.bannerImage = bannerImage;
    this.bannerTitleText = bannerTitleText;
    this.bannerSubtitleText = bannerSubtitleText;
    this.appBarLayout = appBarLayout;
    this.filterSortControls = filterSortControls;
    this.sortLabelText = sortLabelText;
    this.loadingIndicator = loadingIndicator;
    this.contentCoordinator = contentCoordinator;
    this.toolbarHeader = toolbarHeader;
    this.headerTitleText = headerTitleText;
    this.toolbarShareButton = toolbarShareButton;
    this.toolbarTitleText = toolbarTitleText;
    this.collapsingAppBar = collapsingAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ScreenPromotionDetailsProductListV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromotionDetailsProductListV2Binding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the new root; attaching, when requested,
    // is done by addView below.
    View root = inflater.inflate(R$layout.R5, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-one lookups under rootView in declaration order, setting id before each one so
   * that a null result can break out with the failing ID. The cast in the constructor call
   * requires rootView to be a CoordinatorLayout.
   */
  @NonNull
  public static ScreenPromotionDetailsProductListV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.t1;
      View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }
      // Wrapping the included view right away means the nested binding is built before the next
      // lookup starts.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

      id = R$id.e4;
      // The generic lookup returns the view typed as a RecyclerView; a view of a different type
      // under this ID throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R$id.f4;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R$id.l6;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R$id.m6;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R$id.n6;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R$id.o6;
      TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleText == null) {
        break missingId;
      }

      id = R$id.r6;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R$id.t6;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R$id.u6;
      TextView bannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleText == null) {
        break missingId;
      }

      id = R$id.v6;
      TextView bannerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitleText == null) {
        break missingId;
      }

      id = R$id.V7;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R$id.W7;
      View filterSortControls = ViewBindings.findChildViewById(rootView, id);
      if (filterSortControls == null) {
        break missingId;
      }
      // The included filter and sort view is wrapped as soon as it is found, like the other nested
      // bindings.
      WidgetFilterSortControlsV2Binding binding_filterSortControls = WidgetFilterSortControlsV2Binding.bind(filterSortControls);

      id = R$id.a8;
      TextView sortLabelText = ViewBindings.findChildViewById(rootView, id);
      if (sortLabelText == null) {
        break missingId;
      }

      id = R$id.n9;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      WidgetLoadingV2Binding binding_loadingIndicator = WidgetLoadingV2Binding.bind(loadingIndicator);

      id = R$id.Ze;
      // Typed as CoordinatorLayout, not wrapped. A view of another type here throws
      // ClassCastException.
      CoordinatorLayout contentCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (contentCoordinator == null) {
        break missingId;
      }

      id = R$id.Vf;
      View toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }
      LayoutToolbarHeaderPromotionDetailsBinding binding_toolbarHeader = LayoutToolbarHeaderPromotionDetailsBinding.bind(toolbarHeader);

      id = R$id.Wh;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R$id.fj;
      View toolbarShareButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareButton == null) {
        break missingId;
      }
      ComponentToolbarButtonEndShareBinding binding_toolbarShareButton = ComponentToolbarButtonEndShareBinding.bind(toolbarShareButton);

      id = R$id.Yj;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R$id.hk;
      AppBarLayout collapsingAppBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingAppBar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument meets
      // its @NonNull annotation.
      return new ScreenPromotionDetailsProductListV2Binding((CoordinatorLayout) rootView,
          binding_toolbarBackButton, recyclerView, swipeRefresh, contentLayout, emptyImage,
          emptyTitleText, emptySubtitleText, bannerLayout, bannerImage, bannerTitleText,
          bannerSubtitleText, appBarLayout, binding_filterSortControls, sortLabelText,
          binding_loadingIndicator, contentCoordinator, binding_toolbarHeader, headerTitleText,
          binding_toolbarShareButton, toolbarTitleText, collapsingAppBar);
    }
    // id holds the first ID that was not found. For example, if every lookup through the
    // empty-state image succeeds but the empty title is missing, id is the title's ID and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
