/*
 * Binds the J4 layout, whose root is a ConstraintLayout. bind looks up a TextView at j1, two
 * ImageViews at h5 and k5, and a TextView at be, in that order, and stores them as label,
 * firstIcon, secondIcon and valueText. inflate builds the tree and hands it to bind. The first
 * missing ID is reported in a NullPointerException, so callers get either all four views or none.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class PopupPinButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView valueText;

  private PopupPinButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.label = label;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPinButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPinButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root rather than parent; if
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R$layout.J4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPinButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID before each search lets the failure path name the exact view; if j1 itself
      // is absent the message names j1 and no further lookups run.
      id = R$id.j1;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R$id.h5;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R$id.k5;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The ID be, which PopupPinBinding stores as label, is held here as valueText, while label
      // comes from j1; code moving between the two popups must read different fields for the same
      // ID.
      id = R$id.be;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all four lookups succeeded.
      return new PopupPinButtonBinding((ConstraintLayout) rootView, label, firstIcon, secondIcon,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
