/*
 * Binds one product row of an order: an included label layout, a Flow helper, a product image and
 * text views for name, note, old and current price, quantity, unit and total. inflate creates the
 * row and calls bind, which finds the included layout first and wraps it in its own binding before
 * resolving the rest. If any lookup fails, bind throws with that id's name. Callers reach the
 * included label's views through the nested binding held in includeLabel.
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

public final class ItemOrderProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout. Its views are reached through this object rather
   * than through fields on this class.
   */
  @NonNull
  public final ComponentByReceiptLabelBinding includeLabel;

  @NonNull
  public final Flow itemFlow;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNote;

  @NonNull
  public final ImageView itemUrl;

  @NonNull
  public final TextView itemOldPrice;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemQty;

  @NonNull
  public final TextView itemQtyUnit;

  @NonNull
  public final TextView itemTotalPrice;

  private ItemOrderProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentByReceiptLabelBinding includeLabel, @NonNull Flow itemFlow,
      @NonNull TextView itemName, @NonNull TextView itemNote, @NonNull ImageView itemUrl,
      @NonNull TextView itemOldPrice, @NonNull TextView itemPrice, @NonNull TextView itemQty,
      @NonNull TextView itemQtyUnit, @NonNull TextView itemTotalPrice) {
    this.rootView = rootView;
    this.includeLabel = includeLabel;
    this.itemFlow = itemFlow;
    this.itemName = itemName;
    this.itemNote = itemNote;
    this.itemUrl = itemUrl;
    this.itemOldPrice = itemOldPrice;
    this.itemPrice = itemPrice;
    this.itemQty = itemQty;
    this.itemQtyUnit = itemQtyUnit;
    this.itemTotalPrice = itemTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, and any attach happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductItemBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves id naming the failed view. For example, a row without item_qty reaches the
    // throw with id equal to R.id.item_qty.
    missingId: {
      id = R.id.includeLabel;
      // The included layout is first found as a plain View under the includeLabel id; only its
      // presence is checked here.
      View includeLabel = ViewBindings.findChildViewById(rootView, id);
      if (includeLabel == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method before item_flow and the others are looked for.
      ComponentByReceiptLabelBinding binding_includeLabel = ComponentByReceiptLabelBinding.bind(includeLabel);

      id = R.id.item_flow;
      Flow itemFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemFlow == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_note;
      TextView itemNote = ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.item_url;
      ImageView itemUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemUrl == null) {
        break missingId;
      }

      id = R.id.item_old_price;
      TextView itemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOldPrice == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_qty;
      TextView itemQty = ViewBindings.findChildViewById(rootView, id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.item_qty_unit;
      TextView itemQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyUnit == null) {
        break missingId;
      }

      id = R.id.item_total_price;
      TextView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      // The nested binding, not the raw included View, is stored. The cast requires a
      // ConstraintLayout root.
      return new ItemOrderProductItemBinding((ConstraintLayout) rootView, binding_includeLabel,
          itemFlow, itemName, itemNote, itemUrl, itemOldPrice, itemPrice, itemQty, itemQtyUnit,
          itemTotalPrice);
    }
    // getResourceName produces the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
