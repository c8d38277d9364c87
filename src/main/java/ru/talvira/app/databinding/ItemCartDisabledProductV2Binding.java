package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

/**
 * Binding for layout C0: a LinearLayout root, five required views, and an
 * ItemCartDisabledProductBlockBinding for the child under We.
 */
public final class ItemCartDisabledProductV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ItemCartDisabledProductBlockBinding productBlock;

  @NonNull
  public final ImageView statusIcon;

  private ItemCartDisabledProductV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage, @NonNull TextView titleText, @NonNull TextView priceText,
      @NonNull Flow flow, @NonNull ItemCartDisabledProductBlockBinding productBlock,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.flow = flow;
    this.productBlock = productBlock;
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
    View root = inflater.inflate(R$layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDisabledProductV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R$id.d7;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R$id.ka;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.uc;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R$id.je;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R$id.We;
      // Each lookup returns the first match under the root's children. None of this binding's ids
      // may also occur earlier inside the nested block.
      View productBlock = ViewBindings.findChildViewById(rootView, id);
      if (productBlock == null) {
        break missingId;
      }
      // Fails if the block lacks any of M2, t8, la, Te, Ue or Bf, before statusIcon is checked.
      ItemCartDisabledProductBlockBinding binding_productBlock = ItemCartDisabledProductBlockBinding.bind(productBlock);

      id = R$id.Jh;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new ItemCartDisabledProductV2Binding((LinearLayout) rootView, productImage, titleText,
          priceText, flow, binding_productBlock, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
