/*
 * Binds a ConstraintLayout root with one required TextView, addText, found by id k1 in a layout
 * inflated from n1. Both inflate overloads finish in bind, which either returns the holder or
 * throws naming the missing id.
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

public final class ItemFavoritePharmacyAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addText;

  private ItemFavoritePharmacyAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addText) {
    this.rootView = rootView;
    this.addText = addText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritePharmacyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and no attach. The root gets no container
    // layout params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritePharmacyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritePharmacyAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout and id resources live in separate R classes. This R.id.k1 is an id resource and is
      // distinct from the layout R.layout.k1.
      id = R.id.k1;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      return new ItemFavoritePharmacyAddBinding((ConstraintLayout) rootView, addText);
    }
    // This is reached only through the break, with id still k1, the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
