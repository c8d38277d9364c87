/*
 * Binds the simple order list row: a RecyclerView of products, five TextViews for place, status
 * and total, and a Barrier and a Guideline under a ConstraintLayout root. inflate builds the row
 * and passes the root to bind. bind requires all eight children, including the two layout helpers,
 * and throws with the first missing id's name. The instance exposes final references so an adapter
 * can fill the row and give the nested list its own adapter.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderListSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter is attached here; whoever fills the row must give this nested list one before it
   * shows items.
   */
  @NonNull
  public final RecyclerView orderProducts;

  @NonNull
  public final TextView orderPlace;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusDescription;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderTotalDescription;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that only place other views. They are bound
   * like any other child, so a layout variant lacking them fails bind.
   */
  @NonNull
  public final Barrier orderLabelBarrier;

  @NonNull
  public final Guideline orderContentGuideline;

  private ItemOrderListSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderProducts, @NonNull TextView orderPlace,
      @NonNull TextView orderStatus, @NonNull TextView orderStatusDescription,
      @NonNull TextView orderTotal, @NonNull TextView orderTotalDescription,
      @NonNull Barrier orderLabelBarrier, @NonNull Guideline orderContentGuideline) {
    this.rootView = rootView;
    this.orderProducts = orderProducts;
    this.orderPlace = orderPlace;
    this.orderStatus = orderStatus;
    this.orderStatusDescription = orderStatusDescription;
    this.orderTotal = orderTotal;
    this.orderTotalDescription = orderTotalDescription;
    this.orderLabelBarrier = orderLabelBarrier;
    this.orderContentGuideline = orderContentGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_order_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListSimpleBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The order of lookups decides which id is reported: order_products is checked first, so its
    // absence is reported even if later children are also missing.
    missingId: {
      id = R.id.order_products;
      // The result is not null-checked against its type; a view with this id that is not a
      // RecyclerView fails with ClassCastException.
      RecyclerView orderProducts = ViewBindings.findChildViewById(rootView, id);
      if (orderProducts == null) {
        break missingId;
      }

      id = R.id.order_place;
      TextView orderPlace = ViewBindings.findChildViewById(rootView, id);
      if (orderPlace == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_status_description;
      TextView orderStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusDescription == null) {
        break missingId;
      }

      id = R.id.order_total;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.order_total_description;
      TextView orderTotalDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalDescription == null) {
        break missingId;
      }

      id = R.id.order_label_barrier;
      Barrier orderLabelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderLabelBarrier == null) {
        break missingId;
      }

      id = R.id.order_content_guideline;
      Guideline orderContentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (orderContentGuideline == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ItemOrderListSimpleBinding((ConstraintLayout) rootView, orderProducts,
          orderPlace, orderStatus, orderStatusDescription, orderTotal, orderTotalDescription,
          orderLabelBarrier, orderContentGuideline);
    }
    // The message names the first missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
