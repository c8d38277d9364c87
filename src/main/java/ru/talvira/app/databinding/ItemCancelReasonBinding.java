/*
 * Binds a cancel-reason row whose root is a LinearLayout holding a text view and an icon. inflate
 * inflates the layout and passes the root to bind. bind looks up the text first and then the icon.
 * Either missing leaves the block with id set to that view's id, and a NullPointerException naming
 * it follows. Otherwise the root is cast and both views are stored.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final ImageView reasonIcon;

  private ItemCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView reasonText,
      @NonNull ImageView reasonIcon) {
    this.rootView = rootView;
    this.reasonText = reasonText;
    this.reasonIcon = reasonIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not parent, is returned because attach is false. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelReasonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Looked up first, so when both views are missing the error names this id.
      id = R.id.Kg;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // Reached only when the text view exists. If this lookup fails, id holds the icon's id, and
      // the message names the icon.
      id = R.id.Yi;
      ImageView reasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (reasonIcon == null) {
        break missingId;
      }

      // Casting after the lookups means a non-LinearLayout root throws ClassCastException, not the
      // missing-view error.
      return new ItemCancelReasonBinding((LinearLayout) rootView, reasonText, reasonIcon);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
