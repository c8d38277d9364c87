/*
 * Holds typed references to the views of the bottom_sheet_confirm_email layout: the included
 * cancel toolbar, two text views, a code EditText and the EditTextWrapper around it. inflate
 * builds the tree and passes the root to bind. bind looks up five children in order and returns a
 * binding with every field set, or throws naming the first id it could not find.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class BottomSheetConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton;

  /**
   * Filled from the emailText id, and messageText from the footerText id, so field names do not
   * match the layout ids.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText codeEdit;

  /**
   * A custom view type from the app's ui package, found by the codeWrapper id and stored as is.
   */
  @NonNull
  public final EditTextWrapper codeWrapper;

  private BottomSheetConfirmEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull EditText codeEdit,
      @NonNull EditTextWrapper codeWrapper) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.codeEdit = codeEdit;
    this.codeWrapper = codeWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent depends on the false passed here; attaching
    // follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmEmailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_cancelButton = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(cancelButton);

      // A null result for emailText stops the lookup before footerText, codeEdit and codeWrapper
      // are checked.
      id = R.id.emailText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeWrapper;
      // The lookup's type comes from this assignment, so a view of a different class under
      // codeWrapper fails with a ClassCastException rather than a null.
      EditTextWrapper codeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (codeWrapper == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; all five references passed their checks.
      return new BottomSheetConfirmEmailBinding((ConstraintLayout) rootView, binding_cancelButton,
          titleText, messageText, codeEdit, codeWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a binding with a missing view never reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
