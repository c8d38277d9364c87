/*
 * Binds the bottom_sheet_review_message layout. inflate builds the tree and calls bind, which
 * looks up the close button, the comment field and the save button under the LinearLayout root.
 * The close button is wrapped in its own toolbar-button binding, while the other two views are
 * kept as they are. getRoot returns the root so the sheet can show it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding;

/**
 * Binding for bottom_sheet_review_message: the review comment sheet (cancel button, comment field,
 * save button).
 */
public final class ReviewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding close;
  @NonNull
  public final EditText messageInput;
  @NonNull
  public final Button saveButton;

  private ReviewMessageBinding(@NonNull LinearLayout rootView, @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding close,
      @NonNull EditText messageInput, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.close = close;
    this.messageInput = messageInput;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.bottom_sheet_review_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewMessageBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception after the labeled block names whichever
    // view broke out of it.
    int id;
    missingId: {
      id = R.id.review_message_close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      // The close button's binding is built as soon as that view is found, before the input and
      // save button are checked, so a view missing inside it throws from that bind before any
      // missing outer view is reported.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_close = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(close);
      id = R.id.review_message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }
      id = R.id.review_message_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Requires the layout's root to be a LinearLayout, or the cast throws.
      return new ReviewMessageBinding((LinearLayout) rootView, binding_close, messageInput, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
