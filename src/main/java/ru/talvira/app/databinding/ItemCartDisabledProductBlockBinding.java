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

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

/**
 * Binding for layout B0: a ConstraintLayout root, a ComponentByReceiptLabelDisabledBinding for the
 * child under M2, and five required views.
 */
public final class ItemCartDisabledProductBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentByReceiptLabelDisabledBinding labelBlock;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView stockText;

  private ItemCartDisabledProductBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentByReceiptLabelDisabledBinding labelBlock, @NonNull Barrier barrier,
      @NonNull TextView titleText, @NonNull TextView priceText, @NonNull ImageView iconImage,
      @NonNull TextView stockText) {
    this.rootView = rootView;
    this.labelBlock = labelBlock;
    this.barrier = barrier;
    this.titleText = titleText;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDisabledProductBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDisabledProductBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDisabledProductBlockBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R$id.M2;
      // The label is bound at once, so an exception from its own bind precedes the remaining
      // lookups.
      View labelBlock = ViewBindings.findChildViewById(rootView, id);
      if (labelBlock == null) {
        break missingId;
      }
      ComponentByReceiptLabelDisabledBinding binding_labelBlock = ComponentByReceiptLabelDisabledBinding.bind(labelBlock);

      id = R$id.t8;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R$id.la;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Here Te, Ue and Bf are price, icon and stock. In ItemCartDisabledProductBinding the same
      // ids are count, arrow and badge.
      id = R$id.Te;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R$id.Ue;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R$id.Bf;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      return new ItemCartDisabledProductBlockBinding((ConstraintLayout) rootView, binding_labelBlock,
          barrier, titleText, priceText, iconImage, stockText);
    }
    // id still holds the failing lookup. For example, a layout lacking Ue reports Ue after M2, t8,
    // la and Te have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
