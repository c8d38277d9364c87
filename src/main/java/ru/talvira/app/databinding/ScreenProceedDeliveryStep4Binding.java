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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * Holds typed references to every view of R.layout.G5 that bind requires. All fields are set once
 * in the private constructor and are never null, because bind throws before constructing if any
 * lookup fails.
 */
public final class ScreenProceedDeliveryStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout sectionLayout;

  /**
   * This is a nested binding built in bind from the view found under R.id.t1, not a view; reach
   * the included views through it.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarStartBack;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding toolbarEndCancel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText inputNameField;

  @NonNull
  public final EditTextWrapper inputNameWrapper;

  @NonNull
  public final TextInputEditText inputPhoneField;

  @NonNull
  public final EditTextWrapper inputPhoneWrapper;

  @NonNull
  public final TextInputEditText inputAddressField;

  @NonNull
  public final EditTextWrapper inputAddressWrapper;

  @NonNull
  public final TextInputEditText inputCommentField;

  @NonNull
  public final TextInputEditText inputExtraField;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView detailValueText;

  @NonNull
  public final TextView detailExtraText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView summaryText;

  /**
   * This is a nested binding built from the view found under R.id.Ze, like the other binding-typed
   * fields.
   */
  @NonNull
  public final BlockOrderProductListCollapsibleBinding productListBlock;

  @NonNull
  public final TextView totalValueText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout blockLayout;

  @NonNull
  public final ItemCommonsInfoBlockBinding commonsInfoBlock;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView secondActionText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final WidgetBlockUserInfoBinding userInfoBlock;

  /**
   * Private so instances come only from bind, which has already checked every argument. Argument
   * order must match the call in bind exactly: many parameters share a type, so a swap still
   * compiles and silently binds the wrong view.
   */
  private ScreenProceedDeliveryStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView captionText, @NonNull ConstraintLayout sectionLayout,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarStartBack,
      @NonNull ConstraintLayout footerLayout,
      @NonNull ComponentToolbarButtonEndCancelBinding toolbarEndCancel, @NonNull TextView priceText,
      @NonNull TextView totalText, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressIndicator, @NonNull Guideline guideline,
      @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull TextInputEditText inputNameField, @NonNull EditTextWrapper inputNameWrapper,
      @NonNull TextInputEditText inputPhoneField, @NonNull EditTextWrapper inputPhoneWrapper,
      @NonNull TextInputEditText inputAddressField, @NonNull EditTextWrapper inputAddressWrapper,
      @NonNull TextInputEditText inputCommentField, @NonNull TextInputEditText inputExtraField,
      @NonNull TextView detailText, @NonNull TextView detailValueText,
      @NonNull TextView detailExtraText, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView noteText, @NonNull TextView infoText, @NonNull TextView deliveryText,
      @NonNull TextView paymentText, @NonNull TextView summaryText,
      @NonNull BlockOrderProductListCollapsibleBinding productListBlock,
      @NonNull TextView totalValueText, @NonNull ImageView iconImage,
      @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout blockLayout,
      @NonNull ItemCommonsInfoBlockBinding commonsInfoBlock,
      @NonNull RecyclerView productRecycler, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView actionText, @NonNull TextView secondActionText,
      @NonNull ConstraintLayout bottomLayout, @NonNull WidgetBlockUserInfoBinding userInfoBlock) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.sectionLayout = sectionLayout;
    this.toolbarStartBack = toolbarStartBack;
    this.footerLayout = footerLayout;
    this.toolbarEndCancel = toolbarEndCancel;
    this.priceText = priceText;
    this.totalText = totalText;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.guideline = guideline;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.inputNameField = inputNameField;
    this.inputNameWrapper = inputNameWrapper;
    this.inputPhoneField = inputPhoneField;
    this.inputPhoneWrapper = inputPhoneWrapper;
    this.inputAddressField = inputAddressField;
    this.inputAddressWrapper = inputAddressWrapper;
    this.inputCommentField = inputCommentField;
    this.inputExtraField = inputExtraField;
    this.detailText = detailText;
    this.detailValueText = detailValueText;
    this.detailExtraText = detailExtraText;
    this.scrollContainer = scrollContainer;
    this.noteText = noteText;
    this.infoText = infoText;
    this.deliveryText = deliveryText;
    this.paymentText = paymentText;
    this.summaryText = summaryText;
    this.productListBlock = productListBlock;
    this.totalValueText = totalValueText;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.blockLayout = blockLayout;
    this.commonsInfoBlock = commonsInfoBlock;
    this.productRecycler = productRecycler;
    this.buttonsLayout = buttonsLayout;
    this.actionText = actionText;
    this.secondActionText = secondActionText;
    this.bottomLayout = bottomLayout;
    this.userInfoBlock = userInfoBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, or that inflate created.
    return rootView;
  }

  @NonNull
  public static ScreenProceedDeliveryStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
    // give the root layout params when adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedDeliveryStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching stays false
    // because inflate(..., true) returns the parent rather than the new root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.G5, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedDeliveryStep4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first missing id, so the exception names
    // only that one and later ids go unchecked.
    missingId: {
      id = R.id.m;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // result is cast to the declared type unchecked, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view exception.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.n;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.o;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.M;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.t1;
      View toolbarStartBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStartBack == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the remaining ids are checked.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarStartBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarStartBack);

      id = R.id.A1;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.B1;
      View toolbarEndCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEndCancel == null) {
        break missingId;
      }
      ComponentToolbarButtonEndCancelBinding binding_toolbarEndCancel = ComponentToolbarButtonEndCancelBinding.bind(toolbarEndCancel);

      id = R.id.j2;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.k2;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.l2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.m2;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.t3;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.C4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.K4;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.L4;
      TextInputEditText inputNameField = ViewBindings.findChildViewById(rootView, id);
      if (inputNameField == null) {
        break missingId;
      }

      id = R.id.M4;
      EditTextWrapper inputNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputNameWrapper == null) {
        break missingId;
      }

      id = R.id.N4;
      TextInputEditText inputPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneField == null) {
        break missingId;
      }

      id = R.id.O4;
      EditTextWrapper inputPhoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneWrapper == null) {
        break missingId;
      }

      id = R.id.P4;
      TextInputEditText inputAddressField = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressField == null) {
        break missingId;
      }

      id = R.id.Q4;
      EditTextWrapper inputAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressWrapper == null) {
        break missingId;
      }

      id = R.id.R4;
      TextInputEditText inputCommentField = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentField == null) {
        break missingId;
      }

      id = R.id.S4;
      TextInputEditText inputExtraField = ViewBindings.findChildViewById(rootView, id);
      if (inputExtraField == null) {
        break missingId;
      }

      id = R.id.U4;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.W4;
      TextView detailValueText = ViewBindings.findChildViewById(rootView, id);
      if (detailValueText == null) {
        break missingId;
      }

      id = R.id.Y4;
      TextView detailExtraText = ViewBindings.findChildViewById(rootView, id);
      if (detailExtraText == null) {
        break missingId;
      }

      id = R.id.Q9;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.Db;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.Lb;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.Mb;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.Ub;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.dd;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.Ze;
      View productListBlock = ViewBindings.findChildViewById(rootView, id);
      if (productListBlock == null) {
        break missingId;
      }
      BlockOrderProductListCollapsibleBinding binding_productListBlock = BlockOrderProductListCollapsibleBinding.bind(productListBlock);

      id = R.id.cg;
      TextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      id = R.id.dg;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.eg;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.fg;
      ConstraintLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.gg;
      View commonsInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (commonsInfoBlock == null) {
        break missingId;
      }
      ItemCommonsInfoBlockBinding binding_commonsInfoBlock = ItemCommonsInfoBlockBinding.bind(commonsInfoBlock);

      id = R.id.hg;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.ig;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.vj;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // R.id.Yj and R.id.hk are bound to other view classes in other screens, so the declared
      // types here hold only for R.layout.G5.
      id = R.id.Yj;
      TextView secondActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondActionText == null) {
        break missingId;
      }

      id = R.id.hk;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.il;
      View userInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBlock == null) {
        break missingId;
      }
      WidgetBlockUserInfoBinding binding_userInfoBlock = WidgetBlockUserInfoBinding.bind(userInfoBlock);

      // The cast requires the root to be a ConstraintLayout. Any other root throws
      // ClassCastException even when every id was found.
      return new ScreenProceedDeliveryStep4Binding((ConstraintLayout) rootView, headerText,
          contentLayout, captionText, sectionLayout, binding_toolbarStartBack, footerLayout,
          binding_toolbarEndCancel, priceText, totalText, progressBar, progressIndicator, guideline,
          subtitleText, hintText, inputNameField, inputNameWrapper, inputPhoneField,
          inputPhoneWrapper, inputAddressField, inputAddressWrapper, inputCommentField,
          inputExtraField, detailText, detailValueText, detailExtraText, scrollContainer, noteText,
          infoText, deliveryText, paymentText, summaryText, binding_productListBlock,
          totalValueText, iconImage, frameContainer, blockLayout, binding_commonsInfoBlock,
          productRecycler, buttonsLayout, actionText, secondActionText, bottomLayout,
          binding_userInfoBlock);
    }
    // This is reached only through a break. id still holds the failed lookup's id, which
    // getResourceName turns into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException keeps the @NonNull contract of every field: no binding is ever
    // returned with a view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
