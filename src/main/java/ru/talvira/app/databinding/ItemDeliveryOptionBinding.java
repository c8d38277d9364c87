/*
 * Binds item_delivery_option, a LinearLayout with six required children (two ImageViews and four
 * TextViews), as a ViewBinding; inflate creates the layout, and bind looks up the children in a
 * fixed order and builds the binding only when all six are present, otherwise throwing with the
 * first missing id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * One delivery option of a partner (item_delivery_option): payment, the time chosen, the price.
 */
public final class ItemDeliveryOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final TextView optionDeadline;

  @NonNull
  public final TextView optionDeadlineSelect;

  @NonNull
  public final TextView optionPrice;

  @NonNull
  public final ImageView providerIcon;

  private ItemDeliveryOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon, @NonNull TextView paymentInfo, @NonNull TextView optionDeadline, @NonNull TextView optionDeadlineSelect, @NonNull TextView optionPrice, @NonNull ImageView providerIcon) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.paymentInfo = paymentInfo;
    this.optionDeadline = optionDeadline;
    this.optionDeadlineSelect = optionDeadlineSelect;
    this.optionPrice = optionPrice;
    this.providerIcon = providerIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the LinearLayout itself with layout
    // params matching the parent; the addView below attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryOptionBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so on a break it still holds the id that was not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both check_icon and option_price
      // were missing, only check_icon would be named, since the first failure breaks out.
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.payment_info;
      TextView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.option_deadline;
      TextView optionDeadline = ViewBindings.findChildViewById(rootView, id);
      if (optionDeadline == null) {
        break missingId;
      }

      id = R.id.option_deadline_select;
      TextView optionDeadlineSelect = ViewBindings.findChildViewById(rootView, id);
      if (optionDeadlineSelect == null) {
        break missingId;
      }

      id = R.id.option_price;
      TextView optionPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionPrice == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException in the cast.
      return new ItemDeliveryOptionBinding((LinearLayout) rootView, checkIcon, paymentInfo, optionDeadline, optionDeadlineSelect, optionPrice, providerIcon);
    }
    // getResourceName gives a name like package:id/provider_icon, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
