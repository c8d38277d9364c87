/*
 * Holds typed references to the views of the bottom_sheet_chat_disabled layout: the included
 * cancel toolbar, a title, a message and a footer. inflate creates the view tree and hands the
 * root to bind, which resolves the four children by id in order. It returns a binding only when
 * every view exists and otherwise throws with the resource name of the first missing id.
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

public final class BottomSheetChatDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton;

  /**
   * Filled from the chatTitleText id, not one named titleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  private BottomSheetChatDisabledBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetChatDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; a non-null parent is still needed when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatDisabledBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // cancelButton is checked first, so if it and chatTitleText are both absent the exception
      // names cancelButton.
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding before the remaining lookups run.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_cancelButton = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(cancelButton);

      id = R.id.chatTitleText;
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

      // The cast requires a ConstraintLayout root; all four references are non-null here.
      return new BottomSheetChatDisabledBinding((ConstraintLayout) rootView, binding_cancelButton,
          titleText, messageText, footerText);
    }
    // id is the one assigned just before the failed lookup, since each break leaves the block at
    // once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
