/*
 * Binds the widget_notification_added_to_cart layout to typed fields: a ConstraintLayout root with
 * a guideline, an icon and two text views. inflate passes the inflated root to bind. bind finds
 * each child by id, then either constructs the binding or throws, naming the first id it cannot
 * find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class WidgetNotificationAddedToCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is a view in the tree with id guideline, so it must be present just like the
   * visible children.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Read from id notificationIcon.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  /**
   * Read from id addedToCartTitle. It is looked up second, before the icon, though declared last.
   */
  @NonNull
  public final TextView titleView;

  private WidgetNotificationAddedToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView iconView, @NonNull TextView messageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iconView = iconView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationAddedToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotificationAddedToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_notification_added_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotificationAddedToCartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure message names the first missing view.
    int id;
    // Lookup order is guideline, title, icon, message. With the icon and the message both absent,
    // the error names notificationIcon because it is checked first.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.addedToCartTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.addedToCartMessage;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // messageView and titleView are both TextView, so their argument positions must match the
      // constructor; a swap would still compile.
      return new WidgetNotificationAddedToCartBinding((ConstraintLayout) rootView, guideline,
          iconView, messageView, titleView);
    }
    // getResourceName returns a package:type/entry name, so a missing message view gives an error
    // ending in id/addedToCartMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
