/*
 * Binds the account removal confirmation screen: a header with an included back button, a text
 * input, and confirm and cancel buttons. inflate creates the tree and passes it to bind. bind
 * looks up each child by id in order and, at the first one missing, throws an exception naming it.
 * The included back button layout is found as a view and wrapped by its own binding, so callers
 * reach it through back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding;

/**
 * Binding for screen_remove_account_confirm: the account removal confirmation (comment, confirm, cancel).
 */
public final class RemoveAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout header;
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding back;
  @NonNull
  public final android.widget.EditText input;
  @NonNull
  public final android.widget.Button confirmButton;
  @NonNull
  public final android.widget.Button cancelButton;

  /**
   * Private: instances are made only by bind, once every view is found.
   */
  private RemoveAccountBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout header, @NonNull ComponentToolbarButtonStartArrowBackBinding back, @NonNull android.widget.EditText input, @NonNull android.widget.Button confirmButton, @NonNull android.widget.Button cancelButton) {
    this.rootView = rootView;
    this.header = header;
    this.back = back;
    this.input = input;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters and added to it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.screen_remove_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAccountBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id left at the failing identifier.
    missingId: {
      id = R.id.remove_account_header;
      android.widget.LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.remove_account_back;
      // The include is first found as a plain View, so a missing include is reported by its id.
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      // The include is wrapped by the back button's own binding before the next lookup runs.
      ComponentToolbarButtonStartArrowBackBinding back = ComponentToolbarButtonStartArrowBackBinding.bind(backView);
      id = R.id.remove_account_input;
      android.widget.EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.remove_account_confirm;
      android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.remove_account_cancel;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // All five children exist; the root is cast to LinearLayout.
      return new RemoveAccountBinding((android.widget.LinearLayout) rootView, header, back, input, confirmButton, cancelButton);
    }
    // The failing id becomes its resource name for the message. If only the cancel button is
    // missing from the layout, its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
