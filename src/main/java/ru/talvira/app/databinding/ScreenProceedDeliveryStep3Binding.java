/*
 * Builds one object that exposes the views of screen_proceed_delivery_step3 as fields, six of them
 * as nested bindings of included layouts. inflate creates the view tree and delegates to bind,
 * which can also wrap a tree inflated elsewhere. bind resolves fifteen ids one after another and
 * calls the private constructor only when all are present. If one is absent, it throws with the
 * name of the first missing id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Step 3 of the delivery checkout for a guest: who receives the order (screen_proceed_delivery_step3).
 */
public final class ScreenProceedDeliveryStep3Binding implements ViewBinding {
  /**
   * Root handed to bind, cast there to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding startToolbarButton;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding endToolbarButton;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final LinearLayout greyBlock;

  /**
   * Nested binding created from the view under auth_block by the included layout's own bind; the
   * views inside it are reached through that object.
   */
  @NonNull
  public final WidgetAuthBlockBinding authBlock;

  @NonNull
  public final TextView registrationHint;

  /**
   * Nested binding from the view under registration_block, checked and built after
   * registration_hint.
   */
  @NonNull
  public final BlockRegistrationBinding registrationBlock;

  @NonNull
  public final TextView deliveryTermsInfo;

  @NonNull
  public final BlockOrderProductListCollapsibleBinding productListBlock;

  @NonNull
  public final FrameLayout anchorBlock;

  @NonNull
  public final TextView buttonProceed;

  @NonNull
  public final FrameLayout buttonBottomBlock;

  @NonNull
  public final TextView buttonProceed2;

  /**
   * Last field and last lookup, a nested binding from loading_indicator; because it is checked
   * after button_proceed2, a layout lacking both reports button_proceed2.
   */
  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  /**
   * Only bind calls this, after each of the fifteen lookups has returned non-null; parameters
   * follow the field order, and the values are stored without checks.
   */
  private ScreenProceedDeliveryStep3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ComponentToolbarButtonStartArrowBackBinding startToolbarButton, @NonNull ComponentToolbarButtonEndCancelBinding endToolbarButton, @NonNull NestedScrollView mainScrollView, @NonNull LinearLayout greyBlock, @NonNull WidgetAuthBlockBinding authBlock, @NonNull TextView registrationHint, @NonNull BlockRegistrationBinding registrationBlock, @NonNull TextView deliveryTermsInfo, @NonNull BlockOrderProductListCollapsibleBinding productListBlock, @NonNull FrameLayout anchorBlock, @NonNull TextView buttonProceed, @NonNull FrameLayout buttonBottomBlock, @NonNull TextView buttonProceed2, @NonNull WidgetLoadingBinding loadingIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.startToolbarButton = startToolbarButton;
    this.endToolbarButton = endToolbarButton;
    this.mainScrollView = mainScrollView;
    this.greyBlock = greyBlock;
    this.authBlock = authBlock;
    this.registrationHint = registrationHint;
    this.registrationBlock = registrationBlock;
    this.deliveryTermsInfo = deliveryTermsInfo;
    this.productListBlock = productListBlock;
    this.anchorBlock = anchorBlock;
    this.buttonProceed = buttonProceed;
    this.buttonBottomBlock = buttonBottomBlock;
    this.buttonProceed2 = buttonProceed2;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProceedDeliveryStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedDeliveryStep3Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.screen_proceed_delivery_step3, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException and bind
    // is never called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedDeliveryStep3Binding bind(@NonNull View rootView) {
    // Stays set after a break so that the exception can name the failing id.
    int id;
    // A failed lookup breaks out of this block; success returns from within, so the code after the
    // block runs only on a failure.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches below rootView and yields null on no match; a match of a
      // different type throws ClassCastException here instead.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.start_toolbar_button;
      View startToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (startToolbarButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_startToolbarButton = ComponentToolbarButtonStartArrowBackBinding.bind(startToolbarButton);

      id = R.id.end_toolbar_button;
      View endToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (endToolbarButton == null) {
        break missingId;
      }
      ComponentToolbarButtonEndCancelBinding binding_endToolbarButton = ComponentToolbarButtonEndCancelBinding.bind(endToolbarButton);

      id = R.id.main_scroll_view;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.grey_block;
      LinearLayout greyBlock = ViewBindings.findChildViewById(rootView, id);
      if (greyBlock == null) {
        break missingId;
      }

      id = R.id.auth_block;
      // The included layout is null-checked as a plain View before its binding is built, so its
      // absence is reported under auth_block.
      View authBlock = ViewBindings.findChildViewById(rootView, id);
      if (authBlock == null) {
        break missingId;
      }
      WidgetAuthBlockBinding binding_authBlock = WidgetAuthBlockBinding.bind(authBlock);

      id = R.id.registration_hint;
      TextView registrationHint = ViewBindings.findChildViewById(rootView, id);
      if (registrationHint == null) {
        break missingId;
      }

      id = R.id.registration_block;
      View registrationBlock = ViewBindings.findChildViewById(rootView, id);
      if (registrationBlock == null) {
        break missingId;
      }
      BlockRegistrationBinding binding_registrationBlock = BlockRegistrationBinding.bind(registrationBlock);

      id = R.id.delivery_terms_info;
      TextView deliveryTermsInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTermsInfo == null) {
        break missingId;
      }

      id = R.id.product_list_block;
      View productListBlock = ViewBindings.findChildViewById(rootView, id);
      if (productListBlock == null) {
        break missingId;
      }
      BlockOrderProductListCollapsibleBinding binding_productListBlock = BlockOrderProductListCollapsibleBinding.bind(productListBlock);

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

      id = R.id.button_bottom_block;
      FrameLayout buttonBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomBlock == null) {
        break missingId;
      }

      id = R.id.button_proceed2;
      TextView buttonProceed2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed2 == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      // Reached only when all fifteen lookups succeed; the cast of rootView is first tested here,
      // so a root of another type passes every lookup and fails at this point.
      return new ScreenProceedDeliveryStep3Binding((LinearLayout) rootView, toolbar, binding_startToolbarButton, binding_endToolbarButton, mainScrollView, greyBlock, binding_authBlock, registrationHint, binding_registrationBlock, deliveryTermsInfo, binding_productListBlock, anchorBlock, buttonProceed, buttonBottomBlock, buttonProceed2, binding_loadingIndicator);
    }
    // Maps the numeric id to its full resource name, for example a name ending in
    // id/delivery_terms_info when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
