/*
 * Binds a cart row whose ConstraintLayout root holds a nested receipt-label block, images, texts
 * and ConstraintLayout helper views. inflate passes the inflated root to bind. bind searches
 * twelve ids in a fixed order inside a labeled block. The first view not found leaves the block
 * with id set to it, and a NullPointerException carries that id's resource name. Only when all are
 * found is the root cast and the binding built. The label block is wrapped in
 * ComponentByReceiptLabelBinding as soon as its view is found, before the remaining searches.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class ItemCartDisabledProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; its root view is labelBlock.getRoot().
   */
  @NonNull
  public final ComponentByReceiptLabelBinding labelBlock;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView statusIcon;

  /**
   * A ConstraintLayout helper view, found and required like any other child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Flow is also a ConstraintLayout helper view. Two are bound: topFlow here and bottomFlow below,
   * each under its own id.
   */
  @NonNull
  public final Flow topFlow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView badgeText;

  /**
   * Arguments arrive in the same order in which bind finds them.
   */
  private ItemCartDisabledProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentByReceiptLabelBinding labelBlock, @NonNull ImageView productImage,
      @NonNull ImageView statusIcon, @NonNull Barrier barrier, @NonNull Flow topFlow,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull Flow bottomFlow, @NonNull TextView countText, @NonNull ImageView arrowIcon,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.labelBlock = labelBlock;
    this.productImage = productImage;
    this.statusIcon = statusIcon;
    this.barrier = barrier;
    this.topFlow = topFlow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.bottomFlow = bottomFlow;
    this.countText = countText;
    this.arrowIcon = arrowIcon;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDisabledProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDisabledProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row root is returned. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R$layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDisabledProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R$id.M2;
      // Kept as a plain View, since its typed lookups belong to ComponentByReceiptLabelBinding.
      View labelBlock = ViewBindings.findChildViewById(rootView, id);
      if (labelBlock == null) {
        break missingId;
      }
      // Built before the other searches, so anything it throws comes before a missing view of this
      // row is reported.
      ComponentByReceiptLabelBinding binding_labelBlock = ComponentByReceiptLabelBinding.bind(labelBlock);

      id = R$id.d7;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R$id.q8;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R$id.t8;
      // Typed as Barrier, so a view of another class under this id throws ClassCastException at
      // this assignment rather than breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R$id.Z8;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      // Example: with the label, image, status icon, barrier and top flow found but this view
      // missing, id holds the title's id at the break, and the six later views are never searched.
      id = R$id.ka;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.la;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R$id.uc;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R$id.je;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = R$id.Te;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R$id.Ue;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R$id.Bf;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemCartDisabledProductBinding((ConstraintLayout) rootView, binding_labelBlock,
          productImage, statusIcon, barrier, topFlow, titleText, subtitleText, priceText,
          bottomFlow, countText, arrowIcon, badgeText);
    }
    // Converts whichever id was current at the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
