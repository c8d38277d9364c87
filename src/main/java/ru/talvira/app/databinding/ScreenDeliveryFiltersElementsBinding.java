/*
 * Gives typed access to the views of the screen_delivery_filters_elements layout and exposes its
 * CoordinatorLayout root through getRoot. Both inflate overloads end in bind, which resolves nine
 * children in order. It binds the child at R.id.t1 as a
 * ComponentToolbarMiniButtonStartArrowBackBinding and passes everything to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID, and no binding is created.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenDeliveryFiltersElementsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final FrameLayout buttonApplyFrame;

  /**
   * A binding over the included layout at R.id.t1 rather than a view; its fields give access to
   * the views inside that include.
   */
  @NonNull
  public final ComponentToolbarMiniButtonStartArrowBackBinding editButtonFrame;

  @NonNull
  public final TextView filterControlReset;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView selectAmount;

  @NonNull
  public final AppBarLayout toolbar;

  private ScreenDeliveryFiltersElementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomShadow, @NonNull TextView resetButton, @NonNull FrameLayout buttonApplyFrame,
      @NonNull ComponentToolbarMiniButtonStartArrowBackBinding editButtonFrame,
      @NonNull TextView filterControlReset, @NonNull RecyclerView filterList,
      @NonNull TextView titleText, @NonNull TextView selectAmount,
      @NonNull AppBarLayout toolbar) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.resetButton = resetButton;
    this.buttonApplyFrame = buttonApplyFrame;
    this.editButtonFrame = editButtonFrame;
    this.filterControlReset = filterControlReset;
    this.filterList = filterList;
    this.titleText = titleText;
    this.selectAmount = selectAmount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDeliveryFiltersElementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDeliveryFiltersElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is set, addView below attaches the root, so
    // bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.screen_delivery_filters_elements, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDeliveryFiltersElementsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break from any step leaves id on the view that was not
    // found. When several views are missing, the lookup order decides which ID is reported.
    missingId: {
      id = R.id.h1;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.q1;
      FrameLayout buttonApplyFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFrame == null) {
        break missingId;
      }

      id = R.id.t1;
      // Fetched as a plain View and handed to the nested binding, which resolves the views inside
      // the included layout.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ComponentToolbarMiniButtonStartArrowBackBinding editButtonFrame = ComponentToolbarMiniButtonStartArrowBackBinding.bind(toolbarView);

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
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // rootView must be a CoordinatorLayout; any other root type fails this cast with
      // ClassCastException even though every child was found.
      return new ScreenDeliveryFiltersElementsBinding((CoordinatorLayout) rootView, bottomShadow,
          resetButton, buttonApplyFrame, editButtonFrame, filterControlReset, filterList, titleText,
          selectAmount, toolbar);
    }
    // Example: if R.id.q1 is the first ID not found, the block is left with id equal to R.id.q1,
    // and the exception text is the fixed prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
