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

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

/**
 * Binding for layout z0: a LinearLayout root, six required views, and a nested
 * ItemCartProductBlockBinding for the child under id We.
 */
public final class ItemCartAvailableProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final ItemCartProductBlockBinding productBlock;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ImageView trashButton;

  private ItemCartAvailableProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage, @NonNull LinearLayout counterLayout,
      @NonNull ImageView removeButton, @NonNull EditText quantityInput,
      @NonNull ItemCartProductBlockBinding productBlock, @NonNull ImageView plusButton,
      @NonNull ImageView trashButton) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.counterLayout = counterLayout;
    this.removeButton = removeButton;
    this.quantityInput = quantityInput;
    this.productBlock = productBlock;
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
    View root = inflater.inflate(R$layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartAvailableProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks run top to bottom. The first missing id ends the search and is the one reported.
      id = R$id.b;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R$id.d3;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R$id.d7;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R$id.Se;
      EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R$id.We;
      // Found as a plain View, then handed to its own binding's bind below.
      View productBlock = ViewBindings.findChildViewById(rootView, id);
      if (productBlock == null) {
        break missingId;
      }
      // Any exception from this call propagates before plusButton and trashButton are looked up.
      // It is reported ahead of any missing later view.
      ItemCartProductBlockBinding binding_productBlock = ItemCartProductBlockBinding.bind(productBlock);

      id = R$id.Fh;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R$id.Jh;
      ImageView trashButton = ViewBindings.findChildViewById(rootView, id);
      if (trashButton == null) {
        break missingId;
      }

      // The field keeps the nested binding rather than the block's raw view.
      return new ItemCartAvailableProductBinding((LinearLayout) rootView, productImage,
          counterLayout, removeButton, quantityInput, binding_productBlock, plusButton, trashButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
