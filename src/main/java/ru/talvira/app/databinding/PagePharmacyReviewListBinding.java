/*
 * Binds the G4 layout. bind resolves eight views under a FrameLayout root: a ConstraintLayout, an
 * ImageView, three TextViews, a RecyclerView, a SwipeRefreshLayout, and an included view that it
 * wraps as WidgetLoadingBinding. inflate only builds the tree and defers to bind. Lookups run in a
 * fixed order and stop at the first absent ID, which a NullPointerException reports by resource
 * name. The binding is constructed only when all eight views are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class PagePharmacyReviewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Holds a nested binding, not a plain View; it is created from the view found at n9, so the
   * loading view's children are reached through this object.
   */
  @NonNull
  public final WidgetLoadingBinding loading;

  private PagePharmacyReviewListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconImage,
      @NonNull TextView ratingText, @NonNull RecyclerView reviewList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull TextView countText, @NonNull WidgetLoadingBinding loading) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.ratingText = ratingText;
    this.reviewList = reviewList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.countText = countText;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePharmacyReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePharmacyReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R$layout.G4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePharmacyReviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order (title first, loading last) differs from the constructor's parameter order,
      // and only this order decides which ID a failure names; with both r6 and h9 absent, the
      // message names r6.
      id = R$id.v1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.r6;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R$id.t6;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R$id.u6;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R$id.v6;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R$id.h9;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R$id.l9;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R$id.n9;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs only after the n9 view was found, so WidgetLoadingBinding.bind is never handed null
      // from here; any failure inside it comes from that class.
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      // Arguments follow the constructor's order, not the lookup order; the three TextViews share
      // a type, so swapping two of them here would still compile but would wire the wrong fields.
      return new PagePharmacyReviewListBinding((FrameLayout) rootView, headerLayout, iconImage,
          ratingText, reviewList, refreshLayout, titleText, countText, binding_loading);
    }
    // getResourceName turns the int ID into its package:type/name text for the message; an ID
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
