package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for item_cart_product_block. It has seven direct child views plus a nested binding for
 * the included receipt label.
 */
public final class ItemCartProductBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ComponentByReceiptLabelBinding receiptLabel;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * Parameters follow the lookup order in bind, so receiptLabel comes before barrier here although
   * the fields declare barrier first.
   */
  private ItemCartProductBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentByReceiptLabelBinding receiptLabel, @NonNull Barrier barrier,
      @NonNull TextView titleText, @NonNull ImageView productImage, @NonNull TextView priceText,
      @NonNull TextView quantityText, @NonNull TextView totalText, @NonNull ImageView removeIcon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.receiptLabel = receiptLabel;
    this.productImage = productImage;
    this.removeIcon = removeIcon;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply, then added by hand. Passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cart_product_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.receipt_label;
      // The included label is found as a plain View because its children are bound by its own
      // binding class on the next line.
      View receiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptLabel == null) {
        break missingId;
      }
      // The nested binding is built before any later lookup runs. A failure inside it surfaces
      // before the barrier and the other views are checked.
      ComponentByReceiptLabelBinding binding_receiptLabel = ComponentByReceiptLabelBinding.bind(receiptLabel);

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // titleText is bound to the product_title id, not title_text.
      id = R.id.product_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCartProductBlockBinding((ConstraintLayout) rootView, binding_receiptLabel,
          barrier, titleText, productImage, priceText, quantityText, totalText, removeIcon);
    }
    // The id named here is the first one in lookup order that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
