/*
 * Exposes a Flow helper, an icon and three TextViews from a ConstraintLayout item layout, all
 * required. Both inflate overloads reach bind after inflating without attaching and optionally
 * adding the root to parent. bind looks the five ids up in the order flow, first text, icon,
 * second text, third text, throws naming the first id not found, and otherwise returns a holder
 * whose getRoot is the inflated root.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Flow helper bound from id address_flow; it is looked up first, before any
   * text view.
   */
  @NonNull
  public final Flow flow;

  /**
   * Holds the view with id address_first_text.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Bound to id icon, third in the lookup order here unlike layouts that check it first.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Holds the view with id address_second_text.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Holds the view with id address_third_text.
   */
  @NonNull
  public final TextView thirdText;

  private ItemOrderDetailBlockDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull TextView firstText, @NonNull ImageView icon,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.flow = flow;
    this.firstText = firstText;
    this.icon = icon;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBlockDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBlockDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the return value stays the item root; with attachment
    // it would return parent and bind would search there.
    View root = inflater.inflate(R.layout.item_order_detail_block_delivery_address, parent, false);
    // Set with a null parent, this fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBlockDeliveryAddressBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Checked first, so a layout with no address_flow is reported as such even if other children
      // are also missing.
      id = R.id.address_flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.address_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.address_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.address_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups have passed.
      return new ItemOrderDetailBlockDeliveryAddressBinding((ConstraintLayout) rootView, flow,
          firstText, icon, secondText, thirdText);
    }
    // Names the id of the failed lookup, e.g. icon when address_flow and address_first_text were
    // found but icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
