/*
 * Binds a ConstraintLayout block from R.layout.a4 with an ImageView and three TextViews. Inflating
 * goes through the three-argument inflate, which hands the new root to bind. bind resolves the
 * four children in order and builds the binding only if each is found; otherwise it throws a
 * NullPointerException with the resource name of the first id it could not find. The public fields
 * are final, so the references stay fixed for the binding's life.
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

public final class ItemSearchScreenNoFilterResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemSearchScreenNoFilterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView message,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.message = message;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScreenNoFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScreenNoFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; the following check attaches it and needs
    // parent to be non-null when it does.
    View root = inflater.inflate(R.layout.a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScreenNoFilterResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that is reported.
    int id;
    // The order is r8, Wh, Sj, Yj: with r8 present and Wh absent, the message names Wh, and Sj and
    // Yj are never looked up.
    missingId: {
      id = R.id.r8;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Wh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Sj;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ItemSearchScreenNoFilterResultBinding((ConstraintLayout) rootView, image, title,
          message, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
