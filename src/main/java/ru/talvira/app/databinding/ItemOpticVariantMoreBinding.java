/*
 * Exposes an ImageView and a TextView from a list-item layout whose root is a ConstraintLayout.
 * Either inflate overload inflates without attaching, optionally adds the root to parent, then
 * calls bind, which requires both children and throws with the resource name of the first one not
 * found. The result is an immutable holder whose getRoot gives back the inflated root.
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

import ru.talvira.app.R;

public final class ItemOpticVariantMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id more_icon, not an id named icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemOpticVariantMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpticVariantMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpticVariantMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root even when parent is non-null, which
    // bind depends on; parent only lends its layout params.
    View root = inflater.inflate(R.layout.item_optic_variant_more, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpticVariantMoreBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Looked up before text, so when both children are missing the error names more_icon.
      id = R.id.more_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after both
      // lookups have passed.
      return new ItemOpticVariantMoreBinding((ConstraintLayout) rootView, icon, text);
    }
    // id holds whichever of the two ids failed last, e.g. more_icon if the icon lookup returned
    // null, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
