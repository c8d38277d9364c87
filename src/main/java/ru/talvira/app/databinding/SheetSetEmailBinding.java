/*
 * Inflates sheet_set_email and binds its wrapper, text field and submit button, found by the ids
 * set_email_wrapper, set_email_input and set_email_submit_button, under the shorter field names.
 * The one-argument inflate passes a null parent and no attach. Both inflate forms create the root
 * unattached and hand it to bind. bind either returns a binding with all three views or throws
 * naming the first view it could not find.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for sheet_set_email: the sheet that sets the account e-mail.
 */
public final class SheetSetEmailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final ru.talvira.app.ui.EditTextWrapper emailWrapper;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailInput;
  @NonNull
  public final android.widget.Button submitButton;

  private SheetSetEmailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ru.talvira.app.ui.EditTextWrapper emailWrapper, @NonNull com.google.android.material.textfield.TextInputEditText emailInput, @NonNull android.widget.Button submitButton) {
    this.rootView = rootView;
    this.emailWrapper = emailWrapper;
    this.emailInput = emailInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSetEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always receives the layout's own root; addView then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_set_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSetEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null result breaks out with id still naming that view.
    // For example, if only set_email_input is absent, the wrapper is found, the input lookup fails
    // and the error names set_email_input, while the button is never searched.
    missingId: {
      id = R.id.set_email_wrapper;
      ru.talvira.app.ui.EditTextWrapper emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }
      id = R.id.set_email_input;
      com.google.android.material.textfield.TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.set_email_submit_button;
      android.widget.Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the cast requires the sheet's root to be a
      // LinearLayout.
      return new SheetSetEmailBinding((android.widget.LinearLayout) rootView, emailWrapper, emailInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
