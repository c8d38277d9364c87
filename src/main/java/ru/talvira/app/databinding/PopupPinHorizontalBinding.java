/*
 * Binds the K4 layout: a LinearLayout root with ImageViews at i5 and j5 and a TextView at be. The
 * icon IDs differ from the h5 and k5 that PopupPinBinding uses, while the label ID is shared.
 * inflate builds the tree and calls bind. bind resolves the three views in order and throws a
 * NullPointerException naming the first one it cannot find.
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

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class PopupPinHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView secondIcon;

  private PopupPinHorizontalBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull TextView label, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.label = label;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPinHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPinHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R$layout.K4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPinHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so if i5 is found but j5 is not, the exception names j5 and
      // be is never searched.
      id = R$id.i5;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R$id.j5;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R$id.be;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The constructor takes firstIcon, label, secondIcon, which differs from the lookup order;
      // the cast requires a LinearLayout root.
      return new PopupPinHorizontalBinding((LinearLayout) rootView, firstIcon, label, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
