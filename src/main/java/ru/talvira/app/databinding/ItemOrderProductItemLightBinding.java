/*
 * Binds the light product row, which has only a title and a total price TextView under a
 * ConstraintLayout root. inflate creates the row and hands it to bind. bind returns an instance
 * only if both children exist and otherwise throws, naming the missing one.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderProductItemLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTotalPrice;

  private ItemOrderProductItemLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitle, @NonNull TextView itemTotalPrice) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemTotalPrice = itemTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied by the addView below, and it requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_order_product_item_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductItemLightBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // item_title is checked before item_total_price, so if both are missing the message names
    // item_title.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_total_price;
      TextView itemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPrice == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemOrderProductItemLightBinding((ConstraintLayout) rootView, itemTitle,
          itemTotalPrice);
    }
    // An id with no resource entry makes getResourceName throw Resources.NotFoundException instead
    // of building this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
