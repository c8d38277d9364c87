/*
 * Binds one prescribed medicine row of the prescription details list. The row's LinearLayout root
 * doubles as the product card. bind resolves sixteen children by id, in the same order as the
 * constructor's parameters, and stops at the first one missing. The holder only exposes
 * references. Which of the cart views (the to-cart button, the count controls, the in-cart block,
 * the disabled views) is shown, and what the count holds, is decided by the code that uses the
 * holder.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * One prescribed medicine: its title, the product offered for it with cart controls, and the analogs button. The root is the product card.
 */
public final class ItemPrescriptionDetailsProductBinding implements ViewBinding {
  /**
   * The same object as productCard; bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind fills it with the root itself, so productCard == getRoot() always
   * holds for a bound instance.
   */
  @NonNull
  public final LinearLayout productCard;

  @NonNull
  public final TextView title;

  /**
   * A LinearLayout block that holds the offered product's views; the lookup's type requires a
   * LinearLayout under prescription_product_block.
   */
  @NonNull
  public final LinearLayout productBlock;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productDosage;

  @NonNull
  public final TextView productProducer;

  @NonNull
  public final TextView multiplier;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView toCartButton;

  /**
   * A LinearLayout grouping the remove, count and add controls, found by
   * prescription_cart_control_block.
   */
  @NonNull
  public final LinearLayout cartControlBlock;

  @NonNull
  public final TextView remove;

  /**
   * The only editable view in the row. It is an EditText, unlike disabledProductCount, which is a
   * plain TextView.
   */
  @NonNull
  public final EditText productCount;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView disabledCartButton;

  /**
   * Despite its name, this is a LinearLayout, not a button widget. A layout that gives it another
   * type fails when the lookup's result is assigned.
   */
  @NonNull
  public final LinearLayout inCartButton;

  @NonNull
  public final TextView disabledProductCount;

  @NonNull
  public final TextView buttonAnalogs;

  private ItemPrescriptionDetailsProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productCard, @NonNull TextView title, @NonNull LinearLayout productBlock, @NonNull ImageView productImage, @NonNull TextView productTitle, @NonNull TextView productDosage, @NonNull TextView productProducer, @NonNull TextView multiplier, @NonNull TextView productPrice, @NonNull TextView toCartButton, @NonNull LinearLayout cartControlBlock, @NonNull TextView remove, @NonNull EditText productCount, @NonNull TextView add, @NonNull TextView disabledCartButton, @NonNull LinearLayout inCartButton, @NonNull TextView disabledProductCount, @NonNull TextView buttonAnalogs) {
    this.rootView = rootView;
    this.productCard = productCard;
    this.title = title;
    this.productBlock = productBlock;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.productDosage = productDosage;
    this.productProducer = productProducer;
    this.multiplier = multiplier;
    this.productPrice = productPrice;
    this.toCartButton = toCartButton;
    this.cartControlBlock = cartControlBlock;
    this.remove = remove;
    this.productCount = productCount;
    this.add = add;
    this.disabledCartButton = disabledCartButton;
    this.inCartButton = inCartButton;
    this.disabledProductCount = disabledProductCount;
    this.buttonAnalogs = buttonAnalogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionDetailsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionDetailsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params. It is added to parent only when attachToParent is
    // true, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prescription_details_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionDetailsProductBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups share one id variable. After any break, id still holds the failing one; for
    // example, a missing prescription_add reports that id, and the three views after it are not
    // searched.
    missingId: {
      id = R.id.prescription_product_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.prescription_product_block;
      LinearLayout productBlock = ViewBindings.findChildViewById(rootView, id);
      if (productBlock == null) {
        break missingId;
      }

      id = R.id.prescription_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.prescription_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.prescription_product_dosage;
      TextView productDosage = ViewBindings.findChildViewById(rootView, id);
      if (productDosage == null) {
        break missingId;
      }

      id = R.id.prescription_product_producer;
      TextView productProducer = ViewBindings.findChildViewById(rootView, id);
      if (productProducer == null) {
        break missingId;
      }

      id = R.id.prescription_product_multiplier;
      TextView multiplier = ViewBindings.findChildViewById(rootView, id);
      if (multiplier == null) {
        break missingId;
      }

      id = R.id.prescription_product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.prescription_to_cart_button;
      TextView toCartButton = ViewBindings.findChildViewById(rootView, id);
      if (toCartButton == null) {
        break missingId;
      }

      id = R.id.prescription_cart_control_block;
      LinearLayout cartControlBlock = ViewBindings.findChildViewById(rootView, id);
      if (cartControlBlock == null) {
        break missingId;
      }

      id = R.id.prescription_remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Looked up with the EditText type. A plain TextView under this id would not match that
      // type.
      id = R.id.prescription_product_count;
      EditText productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.prescription_add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.prescription_disabled_cart_button;
      TextView disabledCartButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledCartButton == null) {
        break missingId;
      }

      id = R.id.prescription_in_cart_button;
      LinearLayout inCartButton = ViewBindings.findChildViewById(rootView, id);
      if (inCartButton == null) {
        break missingId;
      }

      id = R.id.prescription_disabled_product_count;
      TextView disabledProductCount = ViewBindings.findChildViewById(rootView, id);
      if (disabledProductCount == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all sixteen children were found.
      id = R.id.prescription_button_analogs;
      TextView buttonAnalogs = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnalogs == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice: once as the root and once as productCard. Both
      // fields therefore refer to the same view.
      return new ItemPrescriptionDetailsProductBinding((LinearLayout) rootView, (LinearLayout) rootView, title, productBlock, productImage, productTitle, productDosage, productProducer, multiplier, productPrice, toCartButton, cartControlBlock, remove, productCount, add, disabledCartButton, inCartButton, disabledProductCount, buttonAnalogs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
