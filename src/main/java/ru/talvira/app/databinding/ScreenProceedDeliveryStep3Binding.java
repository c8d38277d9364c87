package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Holds a reference to each view with an id in screen_proceed_delivery_step3, all found once in
 * bind(). Several fields take ids shared with the other delivery steps, as noted in bind().
 */
public final class ScreenProceedDeliveryStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAuthBlockBinding authBlock;

  @NonNull
  public final LinearLayout containerEnd;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding containerSecond;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding containerToolbarStart;

  @NonNull
  public final NestedScrollView contentScrollview;

  @NonNull
  public final TextView firstLabel;

  /**
   * Bound to the id container_first.
   */
  @NonNull
  public final LinearLayout frameAuth;

  /**
   * Bound to the id section.
   */
  @NonNull
  public final LinearLayout frameLoading;

  @NonNull
  public final WidgetLoadingBinding frameLoadingAnimation;

  @NonNull
  public final BlockRegistrationBinding frameRegisterGroup;

  @NonNull
  public final BlockOrderProductListCollapsibleBinding orderGroup;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView stepLabel;

  @NonNull
  public final TextView textOrderAgreement;

  /**
   * textOrderAuth and textOrderRegistration come from third_label and fourth_label.
   */
  @NonNull
  public final TextView textOrderAuth;

  @NonNull
  public final TextView textOrderRegistration;

  @NonNull
  public final ConstraintLayout toolbar;

  private ScreenProceedDeliveryStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAuthBlockBinding authBlock,
      @NonNull LinearLayout containerEnd,
      @NonNull ComponentToolbarButtonEndCancelBinding containerSecond,
      @NonNull ComponentToolbarButtonStartArrowBackBinding containerToolbarStart,
      @NonNull NestedScrollView contentScrollview, @NonNull TextView firstLabel,
      @NonNull LinearLayout frameAuth,
      @NonNull LinearLayout frameLoading,
      @NonNull WidgetLoadingBinding frameLoadingAnimation,
      @NonNull BlockRegistrationBinding frameRegisterGroup,
      @NonNull BlockOrderProductListCollapsibleBinding orderGroup,
      @NonNull TextView secondLabel, @NonNull TextView stepLabel,
      @NonNull TextView textOrderAgreement, @NonNull TextView textOrderAuth,
      @NonNull TextView textOrderRegistration, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.authBlock = authBlock;
    this.containerEnd = containerEnd;
    this.containerSecond = containerSecond;
    this.containerToolbarStart = containerToolbarStart;
    this.contentScrollview = contentScrollview;
    this.firstLabel = firstLabel;
    this.frameAuth = frameAuth;
    this.frameLoading = frameLoading;
    this.frameLoadingAnimation = frameLoadingAnimation;
    this.frameRegisterGroup = frameRegisterGroup;
    this.orderGroup = orderGroup;
    this.secondLabel = secondLabel;
    this.stepLabel = stepLabel;
    this.textOrderAgreement = textOrderAgreement;
    this.textOrderAuth = textOrderAuth;
    this.textOrderRegistration = textOrderRegistration;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProceedDeliveryStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedDeliveryStep3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below leaves attaching to this method, while the parent
    // still supplies layout params during inflation. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.screen_proceed_delivery_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedDeliveryStep3Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Keep that order when adding lookups.
    int id;
    missingId: {
      id = R.id.container_first;
      // Lookups search below rootView. If the view with this id is not a LinearLayout, the
      // assignment throws ClassCastException instead of reaching the break.
      LinearLayout frameAuth = ViewBindings.findChildViewById(rootView, id);
      if (frameAuth == null) {
        break missingId;
      }

      id = R.id.auth_block;
      View authBlock = ViewBindings.findChildViewById(rootView, id);
      if (authBlock == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own
      // NullPointerException if one of them is missing.
      WidgetAuthBlockBinding binding_authBlock = WidgetAuthBlockBinding.bind(authBlock);

      id = R.id.container_toolbar_start;
      View containerToolbarStart = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbarStart == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_containerToolbarStart = ComponentToolbarButtonStartArrowBackBinding.bind(containerToolbarStart);

      id = R.id.container_end;
      LinearLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.container_second;
      View containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }
      ComponentToolbarButtonEndCancelBinding binding_containerSecond = ComponentToolbarButtonEndCancelBinding.bind(containerSecond);

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.step_label;
      TextView stepLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepLabel == null) {
        break missingId;
      }

      id = R.id.section;
      LinearLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.frame_loading_animation;
      View frameLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (frameLoadingAnimation == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_frameLoadingAnimation = WidgetLoadingBinding.bind(frameLoadingAnimation);

      id = R.id.content_scrollview;
      NestedScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.order;
      View orderGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderGroup == null) {
        break missingId;
      }
      // The included block is found under id order but stored as orderGroup.
      BlockOrderProductListCollapsibleBinding binding_orderGroup = BlockOrderProductListCollapsibleBinding.bind(orderGroup);

      id = R.id.frame_register_group;
      View frameRegisterGroup = ViewBindings.findChildViewById(rootView, id);
      if (frameRegisterGroup == null) {
        break missingId;
      }
      BlockRegistrationBinding binding_frameRegisterGroup = BlockRegistrationBinding.bind(frameRegisterGroup);

      id = R.id.text_order_agreement;
      TextView textOrderAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textOrderAgreement == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView textOrderAuth = ViewBindings.findChildViewById(rootView, id);
      if (textOrderAuth == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView textOrderRegistration = ViewBindings.findChildViewById(rootView, id);
      if (textOrderRegistration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Arguments follow the
      // constructor's field order, not the lookup order above.
      return new ScreenProceedDeliveryStep3Binding((ConstraintLayout) rootView, binding_authBlock,
          containerEnd, binding_containerSecond, binding_containerToolbarStart, contentScrollview,
          firstLabel, frameAuth, frameLoading, binding_frameLoadingAnimation,
          binding_frameRegisterGroup, binding_orderGroup, secondLabel, stepLabel,
          textOrderAgreement, textOrderAuth, textOrderRegistration, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
