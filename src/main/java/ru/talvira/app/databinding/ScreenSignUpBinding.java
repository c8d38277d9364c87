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
 * Views of the sign-up layout. It nests two included layouts, the toolbar and the registration
 * block, and each gets its own binding.
 */
public final class ScreenSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BlockRegistrationBinding registrationBlock;

  @NonNull
  public final FrameLayout buttonContainer;

  private ScreenSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar, @NonNull TextView subtitleText,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull BlockRegistrationBinding registrationBlock,
      @NonNull FrameLayout buttonContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.registrationBlock = registrationBlock;
    this.buttonContainer = buttonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the result is the layout root and not the parent.
    // A parent, if given, only supplies layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.m6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignUpBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // The first id that is not found ends the search and is the one reported. Views after it are
    // never looked up.
    missingId: {
      id = R.id.t1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.r4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.d5;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ih;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.jh;
      // This is fetched as a plain View because BlockRegistrationBinding.bind takes the included
      // layout's root and resolves its own fields.
      View registrationBlock = ViewBindings.findChildViewById(rootView, id);
      if (registrationBlock == null) {
        break missingId;
      }
      BlockRegistrationBinding binding_registrationBlock = BlockRegistrationBinding.bind(registrationBlock);

      id = R.id.hk;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      return new ScreenSignUpBinding((ConstraintLayout) rootView, binding_toolbar, subtitleText,
          scrollView, titleText, binding_registrationBlock, buttonContainer);
    }
    // The error uses the resource name, so it names the layout id rather than the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
