/*
 * Holds typed references to the views of the bottom_sheet_apply_promocode layout: a title, a
 * message, a promo code field inside a container, a footer and the included cancel toolbar. The
 * inflate overloads build the tree and pass its root to bind. bind resolves the six children in
 * order and returns a binding only when all of them exist; otherwise it throws with the resource
 * name of the first missing id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetApplyPromocodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton;

  /**
   * Looked up by the promocodeMessageText id, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView messageText;

  /**
   * The EditText for the code; bind only finds it and attaches no listeners or input filters.
   */
  @NonNull
  public final EditText promocodeEdit;

  @NonNull
  public final LinearLayout promocodeContainer;

  @NonNull
  public final TextView footerText;

  private BottomSheetApplyPromocodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton,
      @NonNull TextView messageText, @NonNull EditText promocodeEdit,
      @NonNull LinearLayout promocodeContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.promocodeEdit = promocodeEdit;
    this.promocodeContainer = promocodeContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApplyPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApplyPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens on the next lines,
    // and a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.bottom_sheet_apply_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApplyPromocodeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // If titleText is missing, the lookup stops here and later views such as promocodeEdit are
      // never checked.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The included toolbar is turned into its own binding before titleText's neighbours are
      // searched, so that wrapping happens only when cancelButton exists.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_cancelButton = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(cancelButton);

      id = R.id.promocodeMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.promocodeEdit;
      EditText promocodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (promocodeEdit == null) {
        break missingId;
      }

      id = R.id.promocodeContainer;
      LinearLayout promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; each argument here has
      // already passed its null check.
      return new BottomSheetApplyPromocodeBinding((ConstraintLayout) rootView, titleText,
          binding_cancelButton, messageText, promocodeEdit, promocodeContainer, footerText);
    }
    // id still holds the value last assigned inside the block, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id, for example "Missing required view with ID:
    // ru.talvira.app:id/promocodeEdit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
