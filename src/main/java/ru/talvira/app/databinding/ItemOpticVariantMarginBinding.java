/*
 * Holds the views of a list-item layout whose ConstraintLayout root has one required TextView
 * under the id text, the same shape as the plain variant but a different layout resource.
 * Inflation always ends in bind, which finds that child and either builds the holder or throws
 * naming the absent id. The binding keeps no state beyond the two final view references.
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

public final class ItemOpticVariantMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private ItemOpticVariantMarginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpticVariantMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpticVariantMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of this call so the returned view is the item root itself; with
    // attachment the inflater would return parent and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.item_optic_variant_margin, parent, false);
    // When true, parent must not be null, or addView fails; the overload without parent never
    // reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpticVariantMarginBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast still fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemOpticVariantMarginBinding((ConstraintLayout) rootView, text);
    }
    // The id variable was set just before the failed lookup, so this resolves the name of the view
    // that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
