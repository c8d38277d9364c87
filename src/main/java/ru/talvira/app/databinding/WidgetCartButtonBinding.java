/*
 * Binds a layout with two text views, two images and a ConstraintLayout Group to final, typed
 * fields. inflate creates the layout and hands it to bind, which looks up each child by id. bind
 * stops at the first missing child with an exception that names it; otherwise it returns a binding
 * with every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class WidgetCartButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * A Group is a constraint helper that sets the visibility of the views it references. It is a
   * View itself, so bind requires it like any other child.
   */
  @NonNull
  public final Group badgeGroup;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final ImageView arrowIcon;

  private WidgetCartButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull Group badgeGroup, @NonNull TextView priceText, @NonNull ImageView cartIcon,
      @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.countText = countText;
    this.badgeGroup = badgeGroup;
    this.priceText = priceText;
    this.cartIcon = cartIcon;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root given to bind, as the ConstraintLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static WidgetCartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below attaches the root
    // when attachToParent is true, so a parent is required then.
    View root = inflater.inflate(R.layout.s6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCartButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Each id is set before its search, so leaving the block by break keeps the missing view's id
    // for the message below.
    missingId: {
      id = R.id.B2;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.h4;
      Group badgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      id = R.id.Se;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.cf;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.ef;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The cast fails unless the root is a ConstraintLayout.
      return new WidgetCartButtonBinding((ConstraintLayout) rootView, countText, badgeGroup,
          priceText, cartIcon, arrowIcon);
    }
    // Names the missing view by its resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
