package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

/**
 * Binding for screen_delivery_filters. Instances come only from bind, so every field is non-null.
 * Any one missing view makes construction fail instead.
 */
public final class ScreenDeliveryFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ComponentToolbarMiniButtonEndCancelBinding toolbarBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout contentLayout;

  private ScreenDeliveryFiltersBinding(@NonNull CoordinatorLayout rootView, @NonNull View headerView,
      @NonNull TextView titleText, @NonNull ComponentToolbarMiniButtonEndCancelBinding toolbarBinding,
      @NonNull TextView subtitleText, @NonNull RecyclerView filtersList,
      @NonNull TextView applyButton, @NonNull TextView resetButton,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.titleText = titleText;
    this.toolbarBinding = toolbarBinding;
    this.subtitleText = subtitleText;
    this.filtersList = filtersList;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDeliveryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDeliveryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the returned view the inflated root, not the
    // parent, while still taking layout params from the parent.
    View root = inflater.inflate(R.layout.screen_delivery_filters, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDeliveryFiltersBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that failed.
    int id;
    // Lookups run in this order, and the first null ends the block, so later views are never
    // searched. Reordering them changes which id an error reports.
    missingId: {
      id = R.id.h1;
      // findChildViewById skips the root itself and searches only its descendants.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.G1;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is an included layout bound through its own class, which checks its own
      // children.
      ComponentToolbarMiniButtonEndCancelBinding toolbarBinding = ComponentToolbarMiniButtonEndCancelBinding.bind(toolbarView);

      id = R.id.z7;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.H7;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.Mi;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Ids are matched only under this root, so hk here must resolve to an AppBarLayout even
      // though other layouts use it for other views.
      id = R.id.hk;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.jk;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ScreenDeliveryFiltersBinding((CoordinatorLayout) rootView, headerView, titleText,
          toolbarBinding, subtitleText, filtersList, applyButton, resetButton, appBarLayout,
          contentLayout);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
