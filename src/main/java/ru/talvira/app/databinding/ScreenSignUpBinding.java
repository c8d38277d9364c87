/*
 * Gives typed, final access to the sign-up screen's views. inflate builds the layout and passes it
 * to bind, which looks up each child and returns an instance only when every one was found. A
 * missing child makes bind throw an exception that names it, so callers never see a null field.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Views of the sign-up layout. It nests two included layouts, the close button and the registration
 * block, and each gets its own binding.
 */
public final class ScreenSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding closeButton;

  @NonNull
  public final TextView registerTerms;

  @NonNull
  public final NestedScrollView detailsScroll;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final BlockRegistrationBinding registrationBlock;

  /**
   * This toolbar is a plain container, separate from closeButton, which is bound through its
   * included layout.
   */
  @NonNull
  public final FrameLayout toolbar;

  private ScreenSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding closeButton, @NonNull TextView registerTerms,
      @NonNull NestedScrollView detailsScroll, @NonNull TextView registerButton,
      @NonNull BlockRegistrationBinding registrationBlock,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.registerTerms = registerTerms;
    this.detailsScroll = detailsScroll;
    this.registerButton = registerButton;
    this.registrationBlock = registrationBlock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, typed as the ConstraintLayout that bind cast it
    // to.
    return rootView;
  }

  @NonNull
  public static ScreenSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that match that
    // parent. attachToParent then adds it explicitly, which is why a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.screen_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignUpBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // id always holds the id of the lookup in progress, so a break here carries the first absent
    // view's id to the error below; later views are not searched.
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_closeButton = ComponentToolbarButtonStartArrowBackBinding.bind(closeButton);

      id = R.id.register_terms;
      TextView registerTerms = ViewBindings.findChildViewById(rootView, id);
      if (registerTerms == null) {
        break missingId;
      }

      id = R.id.details_scroll;
      NestedScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registration_block;
      View registrationBlock = ViewBindings.findChildViewById(rootView, id);
      if (registrationBlock == null) {
        break missingId;
      }
      // The registration block's view is passed to its binding only after it is found, so a
      // missing block fails with its own id rather than inside the nested bind.
      BlockRegistrationBinding binding_registrationBlock = BlockRegistrationBinding.bind(registrationBlock);

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws.
      return new ScreenSignUpBinding((ConstraintLayout) rootView, binding_closeButton, registerTerms,
          detailsScroll, registerButton, binding_registrationBlock, toolbar);
    }
    // The exception message carries the resource name, for example ending in id/register_terms
    // when that view is absent, which is easier to trace than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
