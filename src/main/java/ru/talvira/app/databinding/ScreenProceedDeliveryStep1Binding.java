/*
 * Gives typed fields for the views of the screen_proceed_delivery_step1 layout, so callers need no
 * repeated id lookups. inflate builds the view tree from the layout resource and bind wraps a tree
 * that already exists; both paths end in bind. bind checks each required id in a fixed order,
 * wraps included sub-layouts in their own binding classes and passes everything to the private
 * constructor. The first missing id stops the work and raises an exception naming it, so an
 * instance is never built partly.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * Step 1 of the delivery checkout: the address (screen_proceed_delivery_step1). The search block (addressBlock)
 * and the main content (mainScrollView) take turns on the screen.
 */
public final class ScreenProceedDeliveryStep1Binding implements ViewBinding {
  /**
   * Top-level view given to bind and cast there to LinearLayout; getRoot returns it, and callers
   * attach or detach the whole screen through it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Holds the binding for the included layout found under start_toolbar_button, not the view
   * itself; bind builds it by passing that view to the included layout's own bind method.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding startToolbarButton;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding endToolbarButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout addressBlock;

  @NonNull
  public final EditTextWrapper addressLayout;

  @NonNull
  public final EditText addressField;

  @NonNull
  public final RecyclerView addressSuggestion;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final LinearLayout greyBlock;

  @NonNull
  public final EditTextWrapper addressLayoutMain;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final BlockOrderProductListCollapsibleBinding productListBlock;

  @NonNull
  public final FrameLayout anchorBlock;

  /**
   * button_proceed and button_proceed2 are distinct ids, so this field and buttonProceed2 are two
   * separate views; text, state or listeners set on one do not reach the other.
   */
  @NonNull
  public final TextView buttonProceed;

  @NonNull
  public final FrameLayout buttonBottomBlock;

  @NonNull
  public final TextView buttonProceed2;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * holds a found view or nested binding; the arguments are stored without further checks.
   */
  private ScreenProceedDeliveryStep1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ComponentToolbarButtonStartArrowBackBinding startToolbarButton, @NonNull ComponentToolbarButtonEndCancelBinding endToolbarButton, @NonNull TextView subTitle, @NonNull LinearLayout addressBlock, @NonNull EditTextWrapper addressLayout, @NonNull EditText addressField, @NonNull RecyclerView addressSuggestion, @NonNull NestedScrollView mainScrollView, @NonNull LinearLayout greyBlock, @NonNull EditTextWrapper addressLayoutMain, @NonNull EditText secondInput, @NonNull RecyclerView firstList, @NonNull BlockOrderProductListCollapsibleBinding productListBlock, @NonNull FrameLayout anchorBlock, @NonNull TextView buttonProceed, @NonNull FrameLayout buttonBottomBlock, @NonNull TextView buttonProceed2) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.startToolbarButton = startToolbarButton;
    this.endToolbarButton = endToolbarButton;
    this.subTitle = subTitle;
    this.addressBlock = addressBlock;
    this.addressLayout = addressLayout;
    this.addressField = addressField;
    this.addressSuggestion = addressSuggestion;
    this.mainScrollView = mainScrollView;
    this.greyBlock = greyBlock;
    this.addressLayoutMain = addressLayoutMain;
    this.secondInput = secondInput;
    this.firstList = firstList;
    this.productListBlock = productListBlock;
    this.anchorBlock = anchorBlock;
    this.buttonProceed = buttonProceed;
    this.buttonBottomBlock = buttonBottomBlock;
    this.buttonProceed2 = buttonProceed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ScreenProceedDeliveryStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedDeliveryStep1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout
    // parameters suited to that container, and the attach is then done by hand below.
    View root = inflater.inflate(R.layout.screen_proceed_delivery_step1, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedDeliveryStep1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Every failed lookup breaks out of this block; when all views are found the block ends in a
    // return, so the code after it runs only on a break.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches below rootView and returns null when nothing matches; a match
      // of the wrong type fails here with ClassCastException instead of taking the missing-id
      // path.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.start_toolbar_button;
      // Included layouts are fetched as plain View and null-checked before their binding is built,
      // so a missing include is reported under its own id.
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

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.address_block;
      LinearLayout addressBlock = ViewBindings.findChildViewById(rootView, id);
      if (addressBlock == null) {
        break missingId;
      }

      id = R.id.address_layout;
      EditTextWrapper addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_field;
      EditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.address_suggestion;
      RecyclerView addressSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (addressSuggestion == null) {
        break missingId;
      }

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

      id = R.id.address_layout_main;
      EditTextWrapper addressLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutMain == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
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

      // Reached only after all eighteen lookups succeed; the cast of rootView is not checked
      // earlier, so a root that is not a LinearLayout passes every lookup and fails only here.
      return new ScreenProceedDeliveryStep1Binding((LinearLayout) rootView, toolbar, binding_startToolbarButton, binding_endToolbarButton, subTitle, addressBlock, addressLayout, addressField, addressSuggestion, mainScrollView, greyBlock, addressLayoutMain, secondInput, firstList, binding_productListBlock, anchorBlock, buttonProceed, buttonBottomBlock, buttonProceed2);
    }
    // Turns the numeric id into its full resource name; if address_field is absent, for example,
    // the message ends in id/address_field, and only the first gap in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
