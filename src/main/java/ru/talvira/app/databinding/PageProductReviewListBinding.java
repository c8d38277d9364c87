/*
 * Binds the H4 layout through the IDs v1, r6, t6, u6, h9, l9 and n9, which the pharmacy review
 * binding also uses, so code that reads those fields can treat both pages alike. There is no
 * countText here. Seven lookups fill a ConstraintLayout, an ImageView, two TextViews, a
 * RecyclerView, a SwipeRefreshLayout and a nested WidgetLoadingBinding under a FrameLayout root.
 * inflate builds the tree and defers to bind, which throws a NullPointerException naming the first
 * absent ID.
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

public final class PageProductReviewListBinding implements ViewBinding {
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

  /**
   * Nested binding built from the view at n9, so callers reach the loading view's own children
   * through it.
   */
  @NonNull
  public final WidgetLoadingBinding loading;

  private PageProductReviewListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconImage,
      @NonNull TextView ratingText, @NonNull RecyclerView reviewList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull WidgetLoadingBinding loading) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.ratingText = ratingText;
    this.reviewList = reviewList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageProductReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageProductReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root comes back rather than parent; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R$layout.H4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageProductReviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step stores its ID in id before the search, which is what lets the code after the
      // block report exactly the view that was missing.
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

      // ratingText is bound to u6; v6, the ID PagePharmacyReviewListBinding uses for countText, is
      // not looked up here.
      id = R$id.u6;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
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
      // Reached only once n9 resolved, so the nested bind never receives null from this method.
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      // The root cast assumes H4's top view is a FrameLayout; another type ends in
      // ClassCastException rather than the missing-ID message.
      return new PageProductReviewListBinding((FrameLayout) rootView, headerLayout, iconImage,
          ratingText, reviewList, refreshLayout, titleText, binding_loading);
    }
    // Only reached by a break, so id is the last ID assigned, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
