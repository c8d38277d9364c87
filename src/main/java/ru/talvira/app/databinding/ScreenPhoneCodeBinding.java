package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * Typed view holder for layout B5. Only bind creates instances, and it does so after confirming
 * every view exists, so no field is ever null.
 */
public final class ScreenPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final Flow codeFlow;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditTextWrapper codeInputWrapper;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final NestedScrollView helpScroll;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * Arguments must follow field order. There are eleven TextView parameters and two
   * NestedScrollView parameters, so a reordered call still compiles but wires fields to the wrong
   * views.
   */
  private ScreenPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull Flow codeFlow, @NonNull EditText codeInput,
      @NonNull EditTextWrapper codeInputWrapper, @NonNull NestedScrollView contentScroll,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull TextView timerText, @NonNull WidgetLoadingBinding loadingIndicator,
      @NonNull TextView errorText, @NonNull NestedScrollView helpScroll,
      @NonNull TextView resendButton, @NonNull TextView footnoteText,
      @NonNull TextView actionText, @NonNull TextView footerText,
      @NonNull FrameLayout containerFrame) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.codeFlow = codeFlow;
    this.codeInput = codeInput;
    this.codeInputWrapper = codeInputWrapper;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.timerText = timerText;
    this.loadingIndicator = loadingIndicator;
    this.errorText = errorText;
    this.helpScroll = helpScroll;
    this.resendButton = resendButton;
    this.footnoteText = footnoteText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.containerFrame = containerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params without attaching. Attachment happens below
    // only on request, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R$layout.B5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and id is updated before each one. The first missing view
    // stops the block and is the one named in the exception.
    missingId: {
      ImageView logoImage;
      id = R$id.T0;
      logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      View toolbar;
      id = R$id.t1;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's binding checks its own children and may throw for an id inside the
      // include.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R$id.H2;
      Flow codeFlow = ViewBindings.findChildViewById(rootView, id);
      if (codeFlow == null) {
        break missingId;
      }

      id = R$id.M3;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R$id.N3;
      // EditTextWrapper must be the declared class, or a subclass, at N3. The generic lookup casts
      // on assignment and throws ClassCastException otherwise.
      EditTextWrapper codeInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (codeInputWrapper == null) {
        break missingId;
      }

      id = R$id.g4;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R$id.a5;
      // a5 is also the title id in the phone authorization layout. Each layout gives the id its
      // own view, so the two screens do not share the view.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.b5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R$id.D5;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R$id.b8;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      View loadingIndicator;
      id = R$id.n9;
      loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The loading include is validated by WidgetLoadingBinding.bind. A missing child there
      // throws with that child's id, not n9.
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R$id.ua;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R$id.cb;
      NestedScrollView helpScroll = ViewBindings.findChildViewById(rootView, id);
      if (helpScroll == null) {
        break missingId;
      }

      id = R$id.db;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R$id.Lg;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R$id.aj;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R$id.Yj;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R$id.hk;
      // hk is a FrameLayout here, a ConstraintLayout in the pharmacy map layout, and an
      // AppBarLayout in phone authorization. The type must match this layout's declaration.
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found. A root of another class throws
      // ClassCastException.
      return new ScreenPhoneCodeBinding((ConstraintLayout) rootView, logoImage, binding_toolbar,
          codeFlow, codeInput, codeInputWrapper, contentScroll, titleText, subtitleText, hintText,
          timerText, binding_loadingIndicator, errorText, helpScroll, resendButton, footnoteText,
          actionText, footerText, containerFrame);
    }
    // getResourceName gives package:id/entry. For an id with no resource name it throws
    // Resources.NotFoundException before this exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
