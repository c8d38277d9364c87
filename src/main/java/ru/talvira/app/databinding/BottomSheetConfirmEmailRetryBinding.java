/*
 * Holds typed references to the views of the bottom_sheet_confirm_email_retry layout: the included
 * cancel toolbar, a title, a message and a footer. The inflate overloads create the tree and call
 * bind on its root. bind finds the four children by id in order and returns a binding with every
 * field set, or throws a NullPointerException naming the first id that is absent.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetConfirmEmailRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton;

  /**
   * Filled from the retryTitleText id; messageText comes from the emailText id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  private BottomSheetConfirmEmailRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmEmailRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmEmailRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_confirm_email_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmEmailRetryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // cancelButton is looked up first, so it is reported whenever it is missing, whatever else
      // is absent.
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The included toolbar becomes its own binding before the text views are searched.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_cancelButton = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(cancelButton);

      id = R.id.retryTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; all four lookups succeeded to get here.
      return new BottomSheetConfirmEmailRetryBinding((ConstraintLayout) rootView, binding_cancelButton,
          titleText, messageText, footerText);
    }
    // Turns the failing numeric id into its resource name, for example one ending in id/emailText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
