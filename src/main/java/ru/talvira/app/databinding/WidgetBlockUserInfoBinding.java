/*
 * Binds a layout of two images, four text views and a Flow helper to final, typed fields. inflate
 * creates the layout and defers to bind. bind resolves each child by id in declaration order and
 * either returns a complete binding or throws, naming the first child it did not find.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class WidgetBlockUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  /**
   * A Flow is a layout helper but still a View in the tree, so it is found and required like the
   * text views.
   */
  @NonNull
  public final Flow infoFlow;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView dateText;

  private WidgetBlockUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView badgeImage, @NonNull TextView nameText,
      @NonNull Flow infoFlow, @NonNull TextView phoneText, @NonNull TextView emailText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.infoFlow = infoFlow;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was given to bind.
    return rootView;
  }

  @NonNull
  public static WidgetBlockUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBlockUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only triggers the addView below; inflation itself never attaches, so one
    // return path serves both cases.
    View root = inflater.inflate(R.layout.q6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBlockUserInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // The id is assigned before every lookup, so a break out of this labeled block leaves the
    // missing view's id behind. For example, if only emailText's view is absent, the image, name,
    // flow and phone lookups succeed and the error names the id looked up for emailText.
    missingId: {
      id = R.id.P0;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.O5;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.Tk;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Wk;
      Flow infoFlow = ViewBindings.findChildViewById(rootView, id);
      if (infoFlow == null) {
        break missingId;
      }

      id = R.id.el;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.hl;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.jl;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new WidgetBlockUserInfoBinding((ConstraintLayout) rootView, avatarImage, badgeImage,
          nameText, infoFlow, phoneText, emailText, dateText);
    }
    // The name is resolved only on failure, so a successful bind pays nothing for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
