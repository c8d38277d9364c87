/*
 * Binds the views of R.layout.screen_proceed_delivery_step4 to typed, final fields, so screen code
 * can reach them without doing its own id lookups. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which resolves each id in a fixed order and calls the private constructor only after every
 * lookup has succeeded. Five of the found views are wrapped in their own binding types instead of
 * being stored as plain views. Once built, the object holds only these references and never
 * reassigns them.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Step 4 of the delivery checkout: the flat, the way to pay and the total (screen_proceed_delivery_step4).
 */
public final class ScreenProceedDeliveryStep4Binding implements ViewBinding {
  /**
   * The view the layout was inflated to. bind casts it to LinearLayout only after every child
   * lookup has succeeded, so a layout with another root type fails with ClassCastException rather
   * than with the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * This is a nested binding, not a view. bind builds it from the view found under
   * R.id.toolbar_start_back, and the views inside that block are reached through its own fields.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarStartBack;

  @NonNull
  public final TextView actionText;

  /**
   * A nested binding over the view with id toolbar_end_cancel, built the same way as
   * toolbarStartBack.
   */
  @NonNull
  public final ComponentToolbarButtonEndCancelBinding toolbarEndCancel;

  @NonNull
  public final NestedScrollView mainScrollView;

  /**
   * A nested binding over the view with id user_profile_block. It gives access to the views of
   * that widget block, not to the block's root as a plain View.
   */
  @NonNull
  public final WidgetBlockUserInfoBinding userProfileBlock;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView deliveryDeadline;

  /**
   * The five EditTexts are each looked up under their own id. Being present is the only check bind
   * makes on them.
   */
  @NonNull
  public final EditText inputPhoneField;

  @NonNull
  public final EditText inputNameField;

  @NonNull
  public final EditText inputAddressField;

  @NonNull
  public final EditText inputCommentField;

  @NonNull
  public final EditText inputExtraField;

  @NonNull
  public final ImageView providerIcon;

  @NonNull
  public final TextView totalValueText;

  @NonNull
  public final TextView deliveryProvider;

  @NonNull
  public final TextView detailExtraText;

  @NonNull
  public final LinearLayout providerPaymentSelectorBlock;

  @NonNull
  public final RecyclerView productRecycler;

  /**
   * A nested binding over the view with id commons_info_block.
   */
  @NonNull
  public final ItemCommonsInfoBlockBinding commonsInfoBlock;

  @NonNull
  public final TextView paymentSecurityInfo;

  /**
   * A nested binding over the view with id product_list_block. It is separate from
   * productRecycler, which bind looks up directly under this root.
   */
  @NonNull
  public final BlockOrderProductListCollapsibleBinding productListBlock;

  @NonNull
  public final TextView orderItemsCount;

  @NonNull
  public final TextView orderItemsPrice;

  @NonNull
  public final TextView orderDeliveryPrice;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final FrameLayout anchorBlock;

  /**
   * buttonProceed and buttonProceedLoader are two independent views. This class does not link
   * them, so showing one and hiding the other is left to the screen code.
   */
  @NonNull
  public final TextView buttonProceed;

  @NonNull
  public final ProgressBar buttonProceedLoader;

  @NonNull
  public final LinearLayout buttonBottomBlock;

  @NonNull
  public final TextView deliveryPriceInfoInfoBlock;

  /**
   * A second proceed button with its own loader. bind requires both of these ids, just as it does
   * for the first pair.
   */
  @NonNull
  public final TextView buttonProceed2;

  @NonNull
  public final ProgressBar buttonProceed2Loader;

  private ScreenProceedDeliveryStep4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarStartBack, @NonNull TextView actionText, @NonNull ComponentToolbarButtonEndCancelBinding toolbarEndCancel, @NonNull NestedScrollView mainScrollView, @NonNull WidgetBlockUserInfoBinding userProfileBlock, @NonNull TextView subtitleText, @NonNull TextView deliveryDeadline, @NonNull EditText inputPhoneField, @NonNull EditText inputNameField, @NonNull EditText inputAddressField, @NonNull EditText inputCommentField, @NonNull EditText inputExtraField, @NonNull ImageView providerIcon, @NonNull TextView totalValueText, @NonNull TextView deliveryProvider, @NonNull TextView detailExtraText, @NonNull LinearLayout providerPaymentSelectorBlock, @NonNull RecyclerView productRecycler, @NonNull ItemCommonsInfoBlockBinding commonsInfoBlock, @NonNull TextView paymentSecurityInfo, @NonNull BlockOrderProductListCollapsibleBinding productListBlock, @NonNull TextView orderItemsCount, @NonNull TextView orderItemsPrice, @NonNull TextView orderDeliveryPrice, @NonNull TextView orderPrice, @NonNull FrameLayout anchorBlock, @NonNull TextView buttonProceed, @NonNull ProgressBar buttonProceedLoader, @NonNull LinearLayout buttonBottomBlock, @NonNull TextView deliveryPriceInfoInfoBlock, @NonNull TextView buttonProceed2, @NonNull ProgressBar buttonProceed2Loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarStartBack = toolbarStartBack;
    this.actionText = actionText;
    this.toolbarEndCancel = toolbarEndCancel;
    this.mainScrollView = mainScrollView;
    this.userProfileBlock = userProfileBlock;
    this.subtitleText = subtitleText;
    this.deliveryDeadline = deliveryDeadline;
    this.inputPhoneField = inputPhoneField;
    this.inputNameField = inputNameField;
    this.inputAddressField = inputAddressField;
    this.inputCommentField = inputCommentField;
    this.inputExtraField = inputExtraField;
    this.providerIcon = providerIcon;
    this.totalValueText = totalValueText;
    this.deliveryProvider = deliveryProvider;
    this.detailExtraText = detailExtraText;
    this.providerPaymentSelectorBlock = providerPaymentSelectorBlock;
    this.productRecycler = productRecycler;
    this.commonsInfoBlock = commonsInfoBlock;
    this.paymentSecurityInfo = paymentSecurityInfo;
    this.productListBlock = productListBlock;
    this.orderItemsCount = orderItemsCount;
    this.orderItemsPrice = orderItemsPrice;
    this.orderDeliveryPrice = orderDeliveryPrice;
    this.orderPrice = orderPrice;
    this.anchorBlock = anchorBlock;
    this.buttonProceed = buttonProceed;
    this.buttonProceedLoader = buttonProceedLoader;
    this.buttonBottomBlock = buttonBottomBlock;
    this.deliveryPriceInfoInfoBlock = deliveryPriceInfoInfoBlock;
    this.buttonProceed2 = buttonProceed2;
    this.buttonProceed2Loader = buttonProceed2Loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call: the root that bind received.
    return rootView;
  }

  @NonNull
  public static ScreenProceedDeliveryStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedDeliveryStep4Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent is given only so that the root's layout
    // parameters suit it, and addView below does the attaching. With true, inflate would return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.screen_proceed_delivery_step4, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. A null parent together with true
      // fails here with NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ScreenProceedDeliveryStep4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and then, on null, breaks out of this labeled block,
    // so the code after the block knows which id failed. Lookups stop at the first miss, so only
    // the first missing view is reported. Example: if order_price is absent, every lookup through
    // order_delivery_price succeeds, id holds R.id.order_price, and the exception names that id.
    missingId: {
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_start_back;
      View toolbarStartBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStartBack == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the remaining lookups
      // run. If a later view is missing, this object is simply dropped along with the failed bind.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarStartBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarStartBack);

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.toolbar_end_cancel;
      View toolbarEndCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEndCancel == null) {
        break missingId;
      }
      ComponentToolbarButtonEndCancelBinding binding_toolbarEndCancel = ComponentToolbarButtonEndCancelBinding.bind(toolbarEndCancel);

      id = R.id.main_scroll_view;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.user_profile_block;
      View userProfileBlock = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBlock == null) {
        break missingId;
      }
      WidgetBlockUserInfoBinding binding_userProfileBlock = WidgetBlockUserInfoBinding.bind(userProfileBlock);

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.delivery_deadline;
      TextView deliveryDeadline = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDeadline == null) {
        break missingId;
      }

      id = R.id.input_phone_field;
      EditText inputPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneField == null) {
        break missingId;
      }

      id = R.id.input_name_field;
      EditText inputNameField = ViewBindings.findChildViewById(rootView, id);
      if (inputNameField == null) {
        break missingId;
      }

      id = R.id.input_address_field;
      EditText inputAddressField = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressField == null) {
        break missingId;
      }

      id = R.id.input_comment_field;
      EditText inputCommentField = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentField == null) {
        break missingId;
      }

      id = R.id.input_extra_field;
      EditText inputExtraField = ViewBindings.findChildViewById(rootView, id);
      if (inputExtraField == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.total_value_text;
      TextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      id = R.id.delivery_provider;
      TextView deliveryProvider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProvider == null) {
        break missingId;
      }

      id = R.id.detail_extra_text;
      TextView detailExtraText = ViewBindings.findChildViewById(rootView, id);
      if (detailExtraText == null) {
        break missingId;
      }

      id = R.id.provider_payment_selector_block;
      LinearLayout providerPaymentSelectorBlock = ViewBindings.findChildViewById(rootView, id);
      if (providerPaymentSelectorBlock == null) {
        break missingId;
      }

      id = R.id.product_recycler;
      // The list view is only fetched here; its adapter and layout manager are not set by this
      // class.
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.commons_info_block;
      View commonsInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (commonsInfoBlock == null) {
        break missingId;
      }
      ItemCommonsInfoBlockBinding binding_commonsInfoBlock = ItemCommonsInfoBlockBinding.bind(commonsInfoBlock);

      id = R.id.payment_security_info;
      TextView paymentSecurityInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentSecurityInfo == null) {
        break missingId;
      }

      id = R.id.product_list_block;
      View productListBlock = ViewBindings.findChildViewById(rootView, id);
      if (productListBlock == null) {
        break missingId;
      }
      BlockOrderProductListCollapsibleBinding binding_productListBlock = BlockOrderProductListCollapsibleBinding.bind(productListBlock);

      id = R.id.order_items_count;
      TextView orderItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsCount == null) {
        break missingId;
      }

      id = R.id.order_items_price;
      TextView orderItemsPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsPrice == null) {
        break missingId;
      }

      id = R.id.order_delivery_price;
      TextView orderDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.anchor_block;
      FrameLayout anchorBlock = ViewBindings.findChildViewById(rootView, id);
      if (anchorBlock == null) {
        break missingId;
      }

      id = R.id.button_proceed;
      TextView buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.button_proceed_loader;
      ProgressBar buttonProceedLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedLoader == null) {
        break missingId;
      }

      id = R.id.button_bottom_block;
      LinearLayout buttonBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomBlock == null) {
        break missingId;
      }

      id = R.id.delivery_price_info_info_block;
      TextView deliveryPriceInfoInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceInfoInfoBlock == null) {
        break missingId;
      }

      id = R.id.button_proceed2;
      TextView buttonProceed2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed2 == null) {
        break missingId;
      }

      id = R.id.button_proceed2_loader;
      ProgressBar buttonProceed2Loader = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed2Loader == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The (LinearLayout) cast is the last step
      // that can fail.
      return new ScreenProceedDeliveryStep4Binding((LinearLayout) rootView, toolbar, binding_toolbarStartBack, actionText, binding_toolbarEndCancel, mainScrollView, binding_userProfileBlock, subtitleText, deliveryDeadline, inputPhoneField, inputNameField, inputAddressField, inputCommentField, inputExtraField, providerIcon, totalValueText, deliveryProvider, detailExtraText, providerPaymentSelectorBlock, productRecycler, binding_commonsInfoBlock, paymentSecurityInfo, binding_productListBlock, orderItemsCount, orderItemsPrice, orderDeliveryPrice, orderPrice, anchorBlock, buttonProceed, buttonProceedLoader, buttonBottomBlock, deliveryPriceInfoInfoBlock, buttonProceed2, buttonProceed2Loader);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry.
    // The message therefore shows, for example, id/order_price instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required id, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
