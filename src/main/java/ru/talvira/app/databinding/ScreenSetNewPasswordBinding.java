/*
 * Binds layout R.layout.screen_set_new_password: a header view, a scroll container, a message
 * text, a button container and two password fields. Each password field is looked up both as a
 * TextInputEditText and as its EditTextWrapper. bind checks the eight ids in a fixed order and
 * builds the binding only when all are present. The first missing id ends bind with a
 * NullPointerException.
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

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenSetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View; callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditTextWrapper passwordInput;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputEditText confirmEdit;

  @NonNull
  public final EditTextWrapper confirmInput;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout buttonLayout;

  private ScreenSetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull NestedScrollView scrollView,
      @NonNull EditTextWrapper passwordInput, @NonNull TextInputEditText passwordEdit,
      @NonNull TextInputEditText confirmEdit, @NonNull EditTextWrapper confirmInput,
      @NonNull TextView messageText, @NonNull FrameLayout buttonLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.passwordInput = passwordInput;
    this.passwordEdit = passwordEdit;
    this.confirmEdit = confirmEdit;
    this.confirmInput = confirmInput;
    this.messageText = messageText;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the addView below does any attaching; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_set_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSetNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_view;
      // Kept as a plain View, so any view class under header_view is accepted and no type cast can fail for
      // it.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Typed lookup, so a view of another class at scroll_view throws ClassCastException here
      // instead of reporting a missing id.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditTextWrapper passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_edit;
      // The edit field is found on its own, independent of the wrapper at password_input. Both ids must
      // resolve, or the binding fails.
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // The confirm pair is checked edit field first, then wrapper, the reverse of the password
      // pair. If both confirm ids are missing, the exception names confirm_edit.
      id = R.id.confirm_edit;
      TextInputEditText confirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmEdit == null) {
        break missingId;
      }

      id = R.id.confirm_input;
      EditTextWrapper confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      // Typed as FrameLayout; a view of another class at button_layout fails this assignment with
      // ClassCastException.
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; it runs only after all eight lookups succeed.
      return new ScreenSetNewPasswordBinding((ConstraintLayout) rootView, headerView, scrollView,
          passwordInput, passwordEdit, confirmEdit, confirmInput, messageText, buttonLayout);
    }
    // Example: if header_view, scroll_view and password_input resolve but password_edit does not,
    // id is R.id.password_edit and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
