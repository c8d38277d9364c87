/*
 * Wraps one inflated layout with a ConstraintLayout root, an ImageView and two TextViews. The
 * single-argument inflate delegates with no parent. The three-argument one inflates R.layout.V3,
 * optionally adds it to parent, then calls bind, which looks up every child and returns a binding
 * only when all are present. A missing child ends in a NullPointerException naming its resource.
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

public final class ItemSearchAddressResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  private ItemSearchAddressResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView subtitle, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.address = address;
    this.subtitle = subtitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets one path serve both cases: parent still shapes the
    // layout parameters, and addView below attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.V3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that is reported.
    int id;
    // Lookups go k, G3, t9; the first absent view stops the rest, so an error reports at most one
    // id even when several are missing.
    missingId: {
      id = R.id.k;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.G3;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.t9;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemSearchAddressResultBinding((ConstraintLayout) rootView, address, subtitle,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
