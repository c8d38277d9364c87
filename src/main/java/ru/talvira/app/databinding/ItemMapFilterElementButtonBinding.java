/*
 * Binds a ConstraintLayout filter button with an icon ImageView and a label TextView. bind looks
 * up S1 and A7 within the root and throws naming the first one not found. The buttonLayout field
 * is the root itself rather than a looked-up child. inflate loads R.layout.T1 and delegates to
 * bind.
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

public final class ItemMapFilterElementButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView labelText;

  private ItemMapFilterElementButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout buttonLayout,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.buttonLayout = buttonLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapFilterElementButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.S1;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // buttonLayout needs no lookup and cannot trigger the missing-ID path; it is the same
      // reference as rootView, so getRoot and buttonLayout return one view.
      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      // id is reassigned here only after the root cast, so a missing A7 is reported as A7, while a
      // missing S1 would already have broken out with id still set to S1.
      id = R.id.A7;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemMapFilterElementButtonBinding((ConstraintLayout) rootView, iconImage,
          buttonLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMapFilterElementButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapFilterElementButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
