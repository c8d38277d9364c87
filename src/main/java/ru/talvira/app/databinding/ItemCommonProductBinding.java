/*
 * Resolves every child of the product item layout from one ConstraintLayout root and keeps them in
 * final fields for the controllers that fill the item. Callers either inflate the layout,
 * optionally attaching it to a parent, or call bind on a view tree that was already inflated. Both
 * paths end in bind, which looks each child up by id in a fixed order. It either returns an
 * instance with every field set or throws naming the first id it could not find.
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
import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Holds every child of the product item layout that the product list controllers bind. The two
 * included layouts are exposed as their own bindings rather than as raw views.
 */
public final class ItemCommonProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  /**
   * Built in bind by passing the view with id advert_label to that include's own binding.
   */
  @NonNull
  public final ComponentBannerAdvertLabelBinding advertLabel;

  @NonNull
  public final TextView advertWarningLabel;

  /**
   * Holds the view with id product_title; the id used in bind, not this field's name, decides
   * which view it is.
   */
  @NonNull
  public final TextView footerSubtitle;

  /**
   * Holds the view with id product_dosage.
   */
  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView productProducer;

  /**
   * Built from the view with id by_receipt_label through that include's own binding.
   */
  @NonNull
  public final ComponentByReceiptLabelBinding byReceiptLabel;

  @NonNull
  public final LinearLayout productRatingBlock;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceDiscount;

  @NonNull
  public final TextView productPriceAvg;

  /**
   * Holds the view with id product_pharmacy_count.
   */
  @NonNull
  public final TextView pharmacyCountText;

  /**
   * Holds the view with id product_delivery_icon.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView productSubscriptionStatus;

  @NonNull
  public final TextView toCartButton;

  @NonNull
  public final LinearLayout cartControlBlock;

  @NonNull
  public final ImageView remove;

  /**
   * The only EditText in this binding; disabledProductCount is a separate plain TextView.
   */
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
   * Arguments are positional and many share the type TextView, so the call in bind must keep this
   * exact order; swapping two would still compile but wire the wrong view to a field.
   */
  private ItemCommonProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImage,
      @NonNull ComponentBannerAdvertLabelBinding advertLabel,
      @NonNull TextView advertWarningLabel,
      @NonNull TextView footerSubtitle,
      @NonNull TextView secondaryText,
      @NonNull TextView productProducer,
      @NonNull ComponentByReceiptLabelBinding byReceiptLabel,
      @NonNull LinearLayout productRatingBlock,
      @NonNull RatingBarSvg ratingBar,
      @NonNull TextView productPrice,
      @NonNull TextView productPriceDiscount,
      @NonNull TextView productPriceAvg,
      @NonNull TextView pharmacyCountText,
      @NonNull ImageView rightIcon,
      @NonNull ImageView favorite,
      @NonNull TextView productSubscriptionStatus,
      @NonNull TextView toCartButton,
      @NonNull LinearLayout cartControlBlock,
      @NonNull ImageView remove,
      @NonNull EditText productCount,
      @NonNull ImageView add,
      @NonNull TextView disabledCartButton,
      @NonNull LinearLayout inCartButton,
      @NonNull TextView disabledProductCount) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.advertLabel = advertLabel;
    this.advertWarningLabel = advertWarningLabel;
    this.footerSubtitle = footerSubtitle;
    this.secondaryText = secondaryText;
    this.productProducer = productProducer;
    this.byReceiptLabel = byReceiptLabel;
    this.productRatingBlock = productRatingBlock;
    this.ratingBar = ratingBar;
    this.productPrice = productPrice;
    this.productPriceDiscount = productPriceDiscount;
    this.productPriceAvg = productPriceAvg;
    this.pharmacyCountText = pharmacyCountText;
    this.rightIcon = rightIcon;
    this.favorite = favorite;
    this.productSubscriptionStatus = productSubscriptionStatus;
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
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_common_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProductBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up, so after a failed lookup it names the first
    // missing view for the error message below.
    int id;
    // Control leaves this labeled block only through a break, and every break skips the return and
    // lands on the error path.
    missingId: {
      id = R.id.product_image;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when rootView is not a ViewGroup; in that case this first lookup
      // already fails and product_image is reported. A view found under the right id but of
      // another type fails at this typed assignment with a ClassCastException instead.
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.advert_label;
      View advertLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertLabel == null) {
        break missingId;
      }
      // Only the include's root has to exist here; resolving the include's own children is left to
      // ComponentBannerAdvertLabelBinding.bind.
      ComponentBannerAdvertLabelBinding binding_advertLabel = ComponentBannerAdvertLabelBinding.bind(advertLabel);

      id = R.id.advert_warning_label;
      TextView advertWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertWarningLabel == null) {
        break missingId;
      }

      id = R.id.product_title;
      // The view found under product_title is stored as footerSubtitle.
      TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.product_dosage;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.product_producer;
      TextView productProducer = ViewBindings.findChildViewById(rootView, id);
      if (productProducer == null) {
        break missingId;
      }

      id = R.id.by_receipt_label;
      View byReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (byReceiptLabel == null) {
        break missingId;
      }
      // As with the advert label, the include's root is required here and its insides are left to
      // its own binding.
      ComponentByReceiptLabelBinding binding_byReceiptLabel = ComponentByReceiptLabelBinding.bind(byReceiptLabel);

      id = R.id.product_rating_block;
      LinearLayout productRatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBlock == null) {
        break missingId;
      }

      id = R.id.product_rating_bar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_discount;
      TextView productPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productPriceDiscount == null) {
        break missingId;
      }

      id = R.id.product_price_avg;
      TextView productPriceAvg = ViewBindings.findChildViewById(rootView, id);
      if (productPriceAvg == null) {
        break missingId;
      }

      id = R.id.product_pharmacy_count;
      TextView pharmacyCountText = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyCountText == null) {
        break missingId;
      }

      id = R.id.product_delivery_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.product_favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.product_subscription_status;
      TextView productSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (productSubscriptionStatus == null) {
        break missingId;
      }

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
      // Must be an EditText in the layout, or this typed assignment fails.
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

      // Reached only when every lookup above found a view; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new ItemCommonProductBinding((ConstraintLayout) rootView, productImage, binding_advertLabel, advertWarningLabel, footerSubtitle, secondaryText, productProducer, binding_byReceiptLabel, productRatingBlock, ratingBar, productPrice, productPriceDiscount, productPriceAvg, pharmacyCountText, rightIcon, favorite, productSubscriptionStatus, toCartButton, cartControlBlock, remove, productCount, add, disabledCartButton, inCartButton, disabledProductCount);
    }
    // getResourceName turns the numeric id into its full resource name; for example, if cart_add
    // is absent, id still holds R.id.cart_add and the message ends with id/cart_add.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
