/*
 * Binds the R.layout.U4 layout, rooted in a ConstraintLayout, to typed fields for a password
 * change form. The form has three TextInputEditText fields, each with an EditTextWrapper, plus a
 * back-arrow toolbar binding, a scroll view, a hint text and a button container. inflate produces
 * the view tree and passes its root to bind, which looks up the eleven children by id and
 * constructs the object only when all are found. The private constructor just stores references,
 * so bind is the only place where their presence and types are checked.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind checks only that something with id R.id.h1 exists, not its type.
   */
  @NonNull
  public final View headerView;

  /**
   * Built in bind from the view under R.id.t1; the raw view itself is not stored.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final EditTextWrapper oldPasswordWrapper;

  @NonNull
  public final EditTextWrapper newPasswordWrapper;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText repeatPassword;

  @NonNull
  public final EditTextWrapper repeatPasswordWrapper;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout buttonContainer;

  private ScreenChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull NestedScrollView scrollView, @NonNull TextInputEditText oldPassword,
      @NonNull EditTextWrapper oldPasswordWrapper,
      @NonNull EditTextWrapper newPasswordWrapper, @NonNull TextInputEditText newPassword,
      @NonNull TextInputEditText repeatPassword,
      @NonNull EditTextWrapper repeatPasswordWrapper, @NonNull TextView hintText,
      @NonNull LinearLayout buttonContainer) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.oldPassword = oldPassword;
    this.oldPasswordWrapper = oldPasswordWrapper;
    this.newPasswordWrapper = newPasswordWrapper;
    this.newPassword = newPassword;
    this.repeatPassword = repeatPassword;
    this.repeatPasswordWrapper = repeatPasswordWrapper;
    this.hintText = hintText;
    this.buttonContainer = buttonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params are not applied and nothing is attached; use the
    // three-argument form to size it for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.U4, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChangePasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by name.
    int id;
    // Every break lands on the throw below with id set to the lookup that failed; for example, a
    // layout lacking only the hint text stops at R.id.hi after nine earlier lookups succeeded.
    missingId: {
      id = R.id.h1;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.t1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.d4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.u4;
      // Assigning to TextInputEditText casts the found view, so a different view type under this
      // id throws ClassCastException instead of the missing-view error.
      TextInputEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.v4;
      EditTextWrapper oldPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.sa;
      EditTextWrapper newPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.ta;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.Nh;
      TextInputEditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.Oh;
      EditTextWrapper repeatPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.hi;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hk;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Three parameters are TextInputEditText and three are EditTextWrapper, so swapping two of
      // them would still compile. This argument order has to track the constructor's, which puts
      // field before wrapper for old and repeat but wrapper before field for new.
      return new ScreenChangePasswordBinding((ConstraintLayout) rootView, headerView,
          binding_toolbar, scrollView, oldPassword, oldPasswordWrapper, newPasswordWrapper,
          newPassword, repeatPassword, repeatPasswordWrapper, hintText, buttonContainer);
    }
    // getResourceName converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
