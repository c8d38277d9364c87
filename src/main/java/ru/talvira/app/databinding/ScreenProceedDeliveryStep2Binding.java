/*
 * Wraps the view tree of screen_proceed_delivery_step2 in one object whose public fields point at
 * its views and nested bindings. A caller either inflates the layout through inflate or hands an
 * existing root to bind; inflate always finishes by calling bind. bind resolves twenty-six ids in
 * a fixed order, turns five included layouts into their own binding objects and only then calls
 * the private constructor. If any id is absent, bind reports the first one in that order and
 * builds nothing.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Step 2 of the delivery checkout: the partners that deliver to the address, with their times and
 * prices (screen_proceed_delivery_step2).
 */
public final class ScreenProceedDeliveryStep2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, and getRoot
   * hands it back for attaching to a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Binding of the included layout under start_toolbar_button, created by that layout's own bind
   * from the view found there.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding startToolbarButton;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding endToolbarButton;

  @NonNull
  public final TextView subTitle;

  /**
   * A SwipeRefreshLayout from androidx, with a spinner of its own for the pull gesture; that
   * spinner is a separate view from the searchVariants ProgressBar and from the loadingBlock
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final LinearLayout greyBlock;

  @NonNull
  public final LinearLayout optionListBlock;

  /**
   * Nested binding built from the view under sort_filter_block; its controls are reached through
   * this object's fields, not through fields here.
   */
  @NonNull
  public final WidgetFilterSortControlsBinding sortFilterBlock;

  @NonNull
  public final TextView optionsCount;

  @NonNull
  public final ProgressBar searchVariants;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final LinearLayout noDeliveryBlock;

  @NonNull
  public final ImageView noDeliveryImage;

  @NonNull
  public final TextView noDeliveryText;

  @NonNull
  public final TextView choosePharmButton;

  @NonNull
  public final TextView chooseAnotherAddress;

  @NonNull
  public final LinearLayout errorBlock;

  @NonNull
  public final ImageView errorDeliveryImage;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final BlockOrderProductListCollapsibleBinding productListBlock;

  @NonNull
  public final FrameLayout anchorBlock;

  @NonNull
  public final TextView buttonProceed;

  /**
   * Nested binding built from loading_block; it is looked up after button_proceed, so a layout
   * missing both reports button_proceed.
   */
  @NonNull
  public final LayoutProgressLoaderAnimatedBinding loadingBlock;

  @NonNull
  public final FrameLayout buttonBottomBlock;

  @NonNull
  public final TextView buttonProceed2;

  /**
   * Takes the root plus one argument per lookup in bind, in the same order as the fields; adding a
   * view means changing the field list, this parameter list, a lookup in bind and the final call,
   * all in matching positions.
   */
  private ScreenProceedDeliveryStep2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbar, @NonNull ComponentToolbarButtonStartArrowBackBinding startToolbarButton, @NonNull ComponentToolbarButtonEndCancelBinding endToolbarButton, @NonNull TextView subTitle, @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView mainScrollView, @NonNull LinearLayout greyBlock, @NonNull LinearLayout optionListBlock, @NonNull WidgetFilterSortControlsBinding sortFilterBlock, @NonNull TextView optionsCount, @NonNull ProgressBar searchVariants, @NonNull RecyclerView optionList, @NonNull LinearLayout noDeliveryBlock, @NonNull ImageView noDeliveryImage, @NonNull TextView noDeliveryText, @NonNull TextView choosePharmButton, @NonNull TextView chooseAnotherAddress, @NonNull LinearLayout errorBlock, @NonNull ImageView errorDeliveryImage, @NonNull TextView retryButton, @NonNull BlockOrderProductListCollapsibleBinding productListBlock, @NonNull FrameLayout anchorBlock, @NonNull TextView buttonProceed, @NonNull LayoutProgressLoaderAnimatedBinding loadingBlock, @NonNull FrameLayout buttonBottomBlock, @NonNull TextView buttonProceed2) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.startToolbarButton = startToolbarButton;
    this.endToolbarButton = endToolbarButton;
    this.subTitle = subTitle;
    this.refreshLayout = refreshLayout;
    this.mainScrollView = mainScrollView;
    this.greyBlock = greyBlock;
    this.optionListBlock = optionListBlock;
    this.sortFilterBlock = sortFilterBlock;
    this.optionsCount = optionsCount;
    this.searchVariants = searchVariants;
    this.optionList = optionList;
    this.noDeliveryBlock = noDeliveryBlock;
    this.noDeliveryImage = noDeliveryImage;
    this.noDeliveryText = noDeliveryText;
    this.choosePharmButton = choosePharmButton;
    this.chooseAnotherAddress = chooseAnotherAddress;
    this.errorBlock = errorBlock;
    this.errorDeliveryImage = errorDeliveryImage;
    this.retryButton = retryButton;
    this.productListBlock = productListBlock;
    this.anchorBlock = anchorBlock;
    this.buttonProceed = buttonProceed;
    this.loadingBlock = loadingBlock;
    this.buttonBottomBlock = buttonBottomBlock;
    this.buttonProceed2 = buttonProceed2;
  }

  /**
   * Fulfils ViewBinding with the return type narrowed to LinearLayout, so no cast is needed by
   * callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given container layout parameters; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ScreenProceedDeliveryStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedDeliveryStep2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent is passed only so the root's layout
    // parameters fit that container, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.screen_proceed_delivery_step2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedDeliveryStep2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the lookup that failed.
    int id;
    // Any null lookup breaks out here; a full success returns from inside the block, so only a
    // failure reaches the lines after it.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById looks among the views below rootView and gives null when no view has the
      // id; a view of another type fails with ClassCastException at this assignment instead.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.start_toolbar_button;
      // An included layout is first fetched as a plain View and null-checked, so a missing include
      // is reported under its own id before its binding is created.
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

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.option_list_block;
      LinearLayout optionListBlock = ViewBindings.findChildViewById(rootView, id);
      if (optionListBlock == null) {
        break missingId;
      }

      id = R.id.sort_filter_block;
      View sortFilterBlock = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterBlock == null) {
        break missingId;
      }
      WidgetFilterSortControlsBinding binding_sortFilterBlock = WidgetFilterSortControlsBinding.bind(sortFilterBlock);

      id = R.id.options_count;
      TextView optionsCount = ViewBindings.findChildViewById(rootView, id);
      if (optionsCount == null) {
        break missingId;
      }

      id = R.id.search_variants;
      ProgressBar searchVariants = ViewBindings.findChildViewById(rootView, id);
      if (searchVariants == null) {
        break missingId;
      }

      id = R.id.option_list;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.no_delivery_block;
      LinearLayout noDeliveryBlock = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryBlock == null) {
        break missingId;
      }

      id = R.id.no_delivery_image;
      ImageView noDeliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryImage == null) {
        break missingId;
      }

      id = R.id.no_delivery_text;
      TextView noDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryText == null) {
        break missingId;
      }

      id = R.id.choose_pharm_button;
      TextView choosePharmButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePharmButton == null) {
        break missingId;
      }

      id = R.id.choose_another_address;
      TextView chooseAnotherAddress = ViewBindings.findChildViewById(rootView, id);
      if (chooseAnotherAddress == null) {
        break missingId;
      }

      id = R.id.error_block;
      LinearLayout errorBlock = ViewBindings.findChildViewById(rootView, id);
      if (errorBlock == null) {
        break missingId;
      }

      id = R.id.error_delivery_image;
      ImageView errorDeliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (errorDeliveryImage == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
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

      id = R.id.loading_block;
      View loadingBlock = ViewBindings.findChildViewById(rootView, id);
      if (loadingBlock == null) {
        break missingId;
      }
      LayoutProgressLoaderAnimatedBinding binding_loadingBlock = LayoutProgressLoaderAnimatedBinding.bind(loadingBlock);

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

      // Runs only when all twenty-six lookups found a view; the arguments must stay in constructor
      // order, because many share a type such as TextView or LinearLayout and a swap would still
      // compile.
      return new ScreenProceedDeliveryStep2Binding((LinearLayout) rootView, toolbar, binding_startToolbarButton, binding_endToolbarButton, subTitle, refreshLayout, mainScrollView, greyBlock, optionListBlock, binding_sortFilterBlock, optionsCount, searchVariants, optionList, noDeliveryBlock, noDeliveryImage, noDeliveryText, choosePharmButton, chooseAnotherAddress, errorBlock, errorDeliveryImage, retryButton, binding_productListBlock, anchorBlock, buttonProceed, binding_loadingBlock, buttonBottomBlock, buttonProceed2);
    }
    // Converts the id into its full resource name; if retry_button were absent the message would
    // end in id/retry_button, and views later in the order would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException although nothing was dereferenced, so a caller that catches
    // a narrower exception type does not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
