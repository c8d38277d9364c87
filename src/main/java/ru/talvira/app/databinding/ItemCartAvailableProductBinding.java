/*
 * Binds an available cart row whose LinearLayout root contains a nested product block and five
 * controls. bind first finds the block view and wraps it with ItemCartProductBlockBinding.bind,
 * then searches favourite, minus, quantity, plus and trash in that order. Each failed search ends
 * in a NullPointerException naming the current id. The nested binding is kept as productBlock, so
 * the block's own views are reached through it.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * An available cart row: the product block, favourite button and the amount controls.
 */
public final class ItemCartAvailableProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; productBlock.getRoot() gives the block's view.
   */
  @NonNull
  public final ItemCartProductBlockBinding productBlock;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView minusButton;

  /**
   * The only editable control in the row; it is typed as EditText, so a view of another class
   * under cart_product_quantity throws ClassCastException in bind.
   */
  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ImageView trashButton;

  private ItemCartAvailableProductBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCartProductBlockBinding productBlock,
      @NonNull ImageView favorite,
      @NonNull ImageView minusButton,
      @NonNull EditText quantityInput,
      @NonNull ImageView plusButton,
      @NonNull ImageView trashButton) {
    this.rootView = rootView;
    this.productBlock = productBlock;
    this.favorite = favorite;
    this.minusButton = minusButton;
    this.quantityInput = quantityInput;
    this.plusButton = plusButton;
    this.trashButton = trashButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartAvailableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartAvailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row root is returned. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cart_available_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartAvailableProductBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.cart_product_block;
      // Kept as a plain View because its typed lookups are left to the nested binding.
      View productBlock = ViewBindings.findChildViewById(rootView, id);
      if (productBlock == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything it throws surfaces before a missing control of
      // this row is reported.
      ItemCartProductBlockBinding binding_productBlock = ItemCartProductBlockBinding.bind(productBlock);

      id = R.id.cart_product_favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      // Example: if the block and favourite are found but this view is not, id is
      // cart_product_minus when the break happens, and quantity, plus and trash are never
      // searched.
      id = R.id.cart_product_minus;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.cart_product_quantity;
      EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.cart_product_plus;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.cart_product_trash;
      ImageView trashButton = ViewBindings.findChildViewById(rootView, id);
      if (trashButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemCartAvailableProductBinding((LinearLayout) rootView, binding_productBlock, favorite, minusButton, quantityInput, plusButton, trashButton);
    }
    // The message ends in the id's entry name, for example id/cart_product_trash when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
