/*
 * Gives typed access to the views of the screen_delivery_filters layout and exposes its
 * CoordinatorLayout root through getRoot. Both inflate overloads end in bind, which resolves nine
 * children in a fixed order. It wraps the child at R.id.G1 in a
 * ComponentToolbarMiniButtonEndCancelBinding and builds the object through the private constructor
 * only after every lookup succeeds. A missing child ends the lookup at that point and raises an
 * exception naming its resource.
 */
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

public final class ScreenDeliveryFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the binding of the included layout found at R.id.G1, not a view; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final ComponentToolbarMiniButtonEndCancelBinding toolbarButton;

  @NonNull
  public final TextView filterControlReset;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final TextView selectAmount;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  private ScreenDeliveryFiltersBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomShadow,
      @NonNull TextView titleText, @NonNull ComponentToolbarMiniButtonEndCancelBinding toolbarButton,
      @NonNull TextView filterControlReset, @NonNull RecyclerView filterList,
      @NonNull TextView buttonApply, @NonNull TextView selectAmount,
      @NonNull AppBarLayout toolbar, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.titleText = titleText;
    this.toolbarButton = toolbarButton;
    this.filterControlReset = filterControlReset;
    this.filterList = filterList;
    this.buttonApply = buttonApply;
    this.selectAmount = selectAmount;
    this.toolbar = toolbar;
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
    // Any parent given here only supplies layout params. Attaching happens separately so that bind
    // gets the inflated root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.screen_delivery_filters, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDeliveryFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, and success returns from inside it, so the
    // statements after the block run only when a view was missing.
    missingId: {
      id = R.id.h1;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout; the nested binding's
      // bind then resolves the views inside it.
      id = R.id.G1;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ComponentToolbarMiniButtonEndCancelBinding toolbarButton = ComponentToolbarMiniButtonEndCancelBinding.bind(toolbarView);

      id = R.id.z7;
      TextView filterControlReset = ViewBindings.findChildViewById(rootView, id);
      if (filterControlReset == null) {
        break missingId;
      }

      id = R.id.H7;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.Mi;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView selectAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectAmount == null) {
        break missingId;
      }

      id = R.id.hk;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.jk;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other root type throws ClassCastException here,
      // after all nine child lookups have already passed.
      return new ScreenDeliveryFiltersBinding((CoordinatorLayout) rootView, bottomShadow, titleText,
          toolbarButton, filterControlReset, filterList, buttonApply, selectAmount, toolbar,
          contentLayout);
    }
    // Example: if R.id.h1 through R.id.H7 are present but R.id.Mi is absent, the break leaves id
    // equal to R.id.Mi, and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
