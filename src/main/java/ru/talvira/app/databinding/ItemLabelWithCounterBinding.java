/*
 * Binds a ConstraintLayout row pairing a label TextView with a counter TextView. bind looks up k4
 * and then Y8 inside the root and creates the binding only when both are present; otherwise it
 * throws with the resource name of the first missing ID. inflate loads R.layout.O1 and routes the
 * root through bind.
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

public final class ItemLabelWithCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView counterText;

  private ItemLabelWithCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText, @NonNull TextView counterText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelWithCounterBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups matters only for reporting: with both views missing, the message names
    // k4 because the block breaks on the first null.
    missingId: {
      id = R.id.k4;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Y8;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      return new ItemLabelWithCounterBinding((ConstraintLayout) rootView, labelText, counterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLabelWithCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelWithCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root is returned unattached and the caller must add it to
    // a view hierarchy itself.
    View root = inflater.inflate(R.layout.O1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
