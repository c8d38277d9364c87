/*
 * Holds direct references to the views of one product item layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds R.layout.y1 and
 * hands its root to bind, or from bind on a view that is already inflated. bind looks up twenty
 * child views by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only when every view is present. All references are final and
 * are set once in the private constructor.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemHomeScreenMainProductBinding implements ViewBinding {
  /**
   * Root of the layout: bind casts the view it receives to ConstraintLayout and stores it here, so
   * getRoot returns exactly that view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final LinearLayout infoBlock;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout actionBlock;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final EditText quantityInput;

  /** Cart controls (the product list controllers bind them). */
  @NonNull
  public final TextView toCartButton;

  @NonNull
  public final LinearLayout cartControlBlock;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final EditText productCount;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView disabledCartButton;

  @NonNull
  public final LinearLayout inCartButton;

  @NonNull
  public final TextView disabledProductCount;

  /**
   * Parameters follow the argument order used in bind, not the field order; for example,
   * favoriteIcon arrives thirteenth, after quantityInput. Eight parameters are TextViews, five are
   * ImageViews, four are LinearLayouts and two are EditTexts, so swapping two arguments of one
   * type in the call still compiles but binds the wrong view to a field.
   */
  private ItemHomeScreenMainProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImage, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout infoBlock, @NonNull TextView nameText,
      @NonNull TextView oldPriceText, @NonNull ImageView productImage,
      @NonNull TextView titleText, @NonNull TextView counterText,
      @NonNull LinearLayout actionBlock, @NonNull TextView priceText,
      @NonNull EditText quantityInput, @NonNull ImageView favoriteIcon,
      @NonNull TextView toCartButton, @NonNull LinearLayout cartControlBlock, @NonNull ImageView remove, @NonNull EditText productCount, @NonNull ImageView add, @NonNull TextView disabledCartButton, @NonNull LinearLayout inCartButton, @NonNull TextView disabledProductCount) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.frameLayout = frameLayout;
    this.favoriteIcon = favoriteIcon;
    this.infoBlock = infoBlock;
    this.nameText = nameText;
    this.oldPriceText = oldPriceText;
    this.productImage = productImage;
    this.titleText = titleText;
    this.counterText = counterText;
    this.actionBlock = actionBlock;
    this.priceText = priceText;
    this.quantityInput = quantityInput;
    this.toCartButton = toCartButton;
    this.cartControlBlock = cartControlBlock;
    this.remove = remove;
    this.productCount = productCount;
    this.add = add;
    this.disabledCartButton = disabledCartButton;
    this.inCartButton = inCartButton;
    this.disabledProductCount = disabledProductCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenMainProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated unattached and the inflater builds no layout
    // params for it from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenMainProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params. With true,
    // the inflater would return the parent instead of the layout root, and the ConstraintLayout
    // cast in bind depends on getting the root.
    View root = inflater.inflate(R.layout.y1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root stays added to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenMainProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Each lookup sets id before searching, so on an early break id holds exactly the id that
    // returned null. The successful path returns from inside the block and never reaches the code
    // after it.
    missingId: {
      // Lookups run in this order, so only the first missing view in the sequence is reported:
      // with both R.id.b and R.id.H2 absent, the message names R.id.b's resource.
      id = R.id.b;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.H2;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.d3;
      LinearLayout infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.n5;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.r5;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.y8;
      LinearLayout actionBlock = ViewBindings.findChildViewById(rootView, id);
      if (actionBlock == null) {
        break missingId;
      }

      id = R.id.Se;
      EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.Ue;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.ff;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Bf;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.Fh;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.fk;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // The cart controls are required like the rest: a layout that lacks any of them makes bind
      // throw rather than leave a field null.
      id = R.id.to_cart_button;
      TextView toCartButton = ViewBindings.findChildViewById(rootView, id);
      if (toCartButton == null) {
        break missingId;
      }

      id = R.id.cart_control_block;
      LinearLayout cartControlBlock = ViewBindings.findChildViewById(rootView, id);
      if (cartControlBlock == null) {
        break missingId;
      }

      id = R.id.cart_remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.cart_product_count;
      EditText productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.cart_add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.disabled_cart_button;
      TextView disabledCartButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledCartButton == null) {
        break missingId;
      }

      id = R.id.in_cart_button;
      LinearLayout inCartButton = ViewBindings.findChildViewById(rootView, id);
      if (inCartButton == null) {
        break missingId;
      }

      id = R.id.disabled_product_count;
      TextView disabledProductCount = ViewBindings.findChildViewById(rootView, id);
      if (disabledProductCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. Arguments are
      // positional in constructor order, so favoriteIcon comes after quantityInput here even
      // though it is looked up earlier.
      return new ItemHomeScreenMainProductBinding((ConstraintLayout) rootView, badgeImage,
          frameLayout, infoBlock, nameText, oldPriceText, productImage, titleText, counterText,
          actionBlock, priceText, quantityInput, favoriteIcon, toCartButton, cartControlBlock, remove, productCount, add, disabledCartButton, inCartButton, disabledProductCount);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block, and a layout
    // mismatch surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
