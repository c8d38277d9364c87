/*
 * Holds typed references to the fifteen child views of the order status block layout, so callers
 * can set status, shipment, time and price text without looking views up themselves. The
 * single-argument inflate calls the three-argument one. That one builds the layout and hands the
 * root to bind. bind resolves the children by id and either returns a fully populated instance or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so an instance stays tied to one view tree; getRoot returns the LinearLayout at its
 * top.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockStatusBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blockIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final TextView priceDiscount;

  @NonNull
  public final ImageView shipmentIcon;

  @NonNull
  public final TextView shipmentLabel;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTotalDescription;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout priceTotalContainer;

  @NonNull
  public final TextView priceTotalLabel;

  @NonNull
  public final TextView priceTotalValue;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeLabel;

  /**
   * Private, so instances come only from bind, which calls it only after none of the fifteen child
   * lookups came back null.
   */
  private ItemOrderDetailBlockStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blockIcon, @NonNull TextView statusLabel,
      @NonNull ConstraintLayout statusContainer, @NonNull TextView priceDiscount,
      @NonNull ImageView shipmentIcon, @NonNull TextView shipmentLabel,
      @NonNull ConstraintLayout timeContainer, @NonNull TextView orderStatus,
      @NonNull TextView orderTotalDescription, @NonNull TextView priceLabel,
      @NonNull ConstraintLayout priceTotalContainer, @NonNull TextView priceTotalLabel,
      @NonNull TextView priceTotalValue, @NonNull ImageView timeIcon,
      @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.blockIcon = blockIcon;
    this.statusLabel = statusLabel;
    this.statusContainer = statusContainer;
    this.priceDiscount = priceDiscount;
    this.shipmentIcon = shipmentIcon;
    this.shipmentLabel = shipmentLabel;
    this.timeContainer = timeContainer;
    this.orderStatus = orderStatus;
    this.orderTotalDescription = orderTotalDescription;
    this.priceLabel = priceLabel;
    this.priceTotalContainer = priceTotalContainer;
    this.priceTotalLabel = priceTotalLabel;
    this.priceTotalValue = priceTotalValue;
    this.timeIcon = timeIcon;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout parameters are
   * not generated from any container and nothing is attached.
   */
  @NonNull
  public static ItemOrderDetailBlockStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBlockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Passing parent still
    // lets the root's layout parameters be generated from it, and the attach happens explicitly
    // below.
    View root = inflater.inflate(R.layout.item_order_detail_block_status, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if bind throws, root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, whether it came from inflate or is already
   * in a hierarchy. A root that is not a LinearLayout passes every lookup and then fails with
   * ClassCastException at the cast.
   */
  @NonNull
  public static ItemOrderDetailBlockStatusBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the id that failed,
    // and the lookups after it never run. For example, if status_label is absent, control reaches
    // the throw with id equal to R.id.status_label.
    missingId: {
      id = R.id.block_icon;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no view has the id.
      ImageView blockIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_container;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.price_discount;
      TextView priceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscount == null) {
        break missingId;
      }

      id = R.id.shipment_icon;
      ImageView shipmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (shipmentIcon == null) {
        break missingId;
      }

      id = R.id.shipment_label;
      TextView shipmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentLabel == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_total_description;
      TextView orderTotalDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalDescription == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_total_container;
      ConstraintLayout priceTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalContainer == null) {
        break missingId;
      }

      id = R.id.price_total_label;
      TextView priceTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalLabel == null) {
        break missingId;
      }

      id = R.id.price_total_value;
      TextView priceTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalValue == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ItemOrderDetailBlockStatusBinding((LinearLayout) rootView, blockIcon,
          statusLabel, statusContainer, priceDiscount, shipmentIcon, shipmentLabel, timeContainer,
          orderStatus, orderTotalDescription, priceLabel, priceTotalContainer, priceTotalLabel,
          priceTotalValue, timeIcon, timeLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // with no resource entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
