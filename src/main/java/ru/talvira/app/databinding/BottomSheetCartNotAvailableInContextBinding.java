/*
 * Holds typed references to the views of the bottom_sheet_cart_not_available_in_context layout: a
 * title, a message, the included cancel toolbar and a footer. The inflate overloads build the tree
 * and pass its root to bind, which finds the four children in order and returns a binding with
 * every field set. If any lookup returns null, it throws a NullPointerException naming the first
 * missing id.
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

public final class BottomSheetCartNotAvailableInContextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the cartTitleText id; messageText likewise comes from cartMessageText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton;

  @NonNull
  public final TextView footerText;

  private BottomSheetCartNotAvailableInContextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCartNotAvailableInContextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCartNotAvailableInContextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_cart_not_available_in_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCartNotAvailableInContextBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cartTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked only when cartTitleText was found, since each failed lookup leaves the block at
      // once.
      id = R.id.cartMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The toolbar is looked up third here, unlike the layouts that check it first, so the
      // reported id depends on this order.
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_cancelButton = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(cancelButton);

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout.
      return new BottomSheetCartNotAvailableInContextBinding((ConstraintLayout) rootView, titleText,
          messageText, binding_cancelButton, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking footerText but holding the other three views fails only on
    // this last lookup and reports footerText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
