/*
 * Binds the product part of an unavailable cart row, with a LinearLayout root.
 * ItemCartDisabledProductV2Binding calls bind on the view it finds under cart_product_block, so
 * these ids are searched inside that block, not the whole row. Lookups go image, title,
 * description, receipt label and missing reason. The receipt label is wrapped in
 * ComponentByReceiptLabelBinding before the last lookup. The first missing view ends in a
 * NullPointerException with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Product part of an unavailable cart row: image, title, dosage, receipt label and why it is missing.
 */
public final class ItemCartDisabledProductBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A nested binding rather than a view, despite the name; recipeIcon.getRoot() gives the view
   * found under cart_product_recipe.
   */
  @NonNull
  public final ComponentByReceiptLabelBinding recipeIcon;

  /**
   * The last view searched, so it is checked only when the four before it exist.
   */
  @NonNull
  public final TextView missingReason;

  private ItemCartDisabledProductBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage,
      @NonNull TextView titleText,
      @NonNull TextView descriptionText,
      @NonNull ComponentByReceiptLabelBinding recipeIcon,
      @NonNull TextView missingReason) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.recipeIcon = recipeIcon;
    this.missingReason = missingReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDisabledProductBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDisabledProductBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Used when the block is inflated on its own. The root is returned rather than parent, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_disabled_product_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDisabledProductBlockBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so the error names the view that is missing.
    int id;
    missingId: {
      // Searches below this root only. When called from the V2 row, the root is the block view, so
      // a view outside the block is not found here.
      id = R.id.cart_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.cart_product_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cart_product_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.cart_product_recipe;
      // Kept as a plain View because ComponentByReceiptLabelBinding does its own typed lookups.
      View recipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeIcon == null) {
        break missingId;
      }
      // Runs before missingReason is searched. Anything it throws comes before that view's absence
      // would be reported.
      ComponentByReceiptLabelBinding binding_recipeIcon = ComponentByReceiptLabelBinding.bind(recipeIcon);

      id = R.id.cart_product_missing_reason;
      TextView missingReason = ViewBindings.findChildViewById(rootView, id);
      if (missingReason == null) {
        break missingId;
      }

      // When bound from the V2 row, the view under cart_product_block must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemCartDisabledProductBlockBinding((LinearLayout) rootView, productImage, titleText, descriptionText, binding_recipeIcon, missingReason);
    }
    // Builds the message from the id current at the break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
