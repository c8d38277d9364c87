/*
 * Binds an unavailable cart row. bind finds the view under cart_product_block and builds an
 * ItemCartDisabledProductBlockBinding from it. It then looks up the missing count, other-variants,
 * favourite and trash views under the row root. Because the block's bind runs first, a layout
 * lacking a view inside the block fails with that inner id before any of this row's own views are
 * checked. The block's views are reached through productBlock, and this row shares the
 * cart_product_block, cart_product_favorite and cart_product_trash ids with the available-product
 * row.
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
 * An unavailable cart row: the product block, missing amount, other-variants button, favourite and remove buttons.
 */
public final class ItemCartDisabledProductV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose root is the view under cart_product_block.
   */
  @NonNull
  public final ItemCartDisabledProductBlockBinding productBlock;

  @NonNull
  public final TextView missingCounts;

  @NonNull
  public final TextView otherActions;

  @NonNull
  public final ImageView favorite;

  /**
   * Holds the view under cart_product_trash, the same id the available-product row binds as
   * trashButton.
   */
  @NonNull
  public final ImageView statusIcon;

  private ItemCartDisabledProductV2Binding(@NonNull LinearLayout rootView,
      @NonNull ItemCartDisabledProductBlockBinding productBlock,
      @NonNull TextView missingCounts,
      @NonNull TextView otherActions,
      @NonNull ImageView favorite,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.productBlock = productBlock;
    this.missingCounts = missingCounts;
    this.otherActions = otherActions;
    this.favorite = favorite;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDisabledProductV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDisabledProductV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row root is returned. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cart_disabled_product_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDisabledProductV2Binding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.cart_product_block;
      // Kept as a plain View; the nested binding performs the typed lookups inside it.
      View productBlock = ViewBindings.findChildViewById(rootView, id);
      if (productBlock == null) {
        break missingId;
      }
      // Throws NullPointerException naming the inner id if the block lacks one of its five views.
      // For example, a missing cart_product_image is reported even though this row's own views
      // were never checked. It also throws ClassCastException if the block root is not a
      // LinearLayout.
      ItemCartDisabledProductBlockBinding binding_productBlock = ItemCartDisabledProductBlockBinding.bind(productBlock);

      id = R.id.cart_product_missing_count;
      TextView missingCounts = ViewBindings.findChildViewById(rootView, id);
      if (missingCounts == null) {
        break missingId;
      }

      // Example: with the block and missing-count view found but this one absent, id is
      // cart_product_other_variants at the break, and favourite and trash are not searched.
      id = R.id.cart_product_other_variants;
      TextView otherActions = ViewBindings.findChildViewById(rootView, id);
      if (otherActions == null) {
        break missingId;
      }

      id = R.id.cart_product_favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.cart_product_trash;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The row root is cast only after all lookups and the nested bind succeed.
      return new ItemCartDisabledProductV2Binding((LinearLayout) rootView, binding_productBlock, missingCounts, otherActions, favorite, statusIcon);
    }
    // Only ids from this row's lookups reach this line; failures inside the block are thrown by
    // its own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
