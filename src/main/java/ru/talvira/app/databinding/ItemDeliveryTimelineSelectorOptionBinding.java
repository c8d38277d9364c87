/*
 * Binds item_delivery_timeline_selector_option, a LinearLayout holding a required ImageView
 * selector and the TextViews timeline and price, as a ViewBinding; inflate builds the layout, and
 * bind finds the three children in that order, building the binding when all are found and
 * throwing otherwise.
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
 * One delivery time of a day in the delivery time list (item_delivery_timeline_selector_option).
 */
public final class ItemDeliveryTimelineSelectorOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final TextView timeline;

  @NonNull
  public final TextView price;

  private ItemDeliveryTimelineSelectorOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView selector, @NonNull TextView timeline, @NonNull TextView price) {
    this.rootView = rootView;
    this.selector = selector;
    this.timeline = timeline;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTimelineSelectorOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned row is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTimelineSelectorOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_timeline_selector_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTimelineSelectorOptionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the missing view's id; for
    // example, a layout without price fails on the third lookup and the message names price.
    int id;
    missingId: {
      id = R.id.selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.timeline;
      TextView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // All three children were found at this point; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemDeliveryTimelineSelectorOptionBinding((LinearLayout) rootView, selector, timeline, price);
    }
    // The resource name, such as package:id/price, replaces the raw number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
