/*
 * Holds typed references to the views of the bottom_sheet_dialog_advert_info layout: the included
 * cancel toolbar, a title, a message and a footer. inflate builds the tree from the layout and
 * passes the root to bind. bind resolves the four children by id in order and returns a binding
 * with every field set, or throws naming the first missing id.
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

public final class BottomSheetDialogAdvertInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton;

  /**
   * Filled from the advertTitleText id, not one named titleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  private BottomSheetDialogAdvertInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetDialogAdvertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAdvertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens below only when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_advert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAdvertInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The toolbar is checked first, so if it and advertTitleText are both missing, cancelButton
      // is reported.
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding, which the cancelButton field exposes.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_cancelButton = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(cancelButton);

      id = R.id.advertTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; every reference here has passed its null check.
      return new BottomSheetDialogAdvertInfoBinding((ConstraintLayout) rootView, binding_cancelButton,
          titleText, messageText, footerText);
    }
    // id still holds the value set before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
