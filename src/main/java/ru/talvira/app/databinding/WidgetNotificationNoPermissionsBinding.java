/*
 * Binds the widget_notification_no_permissions layout to final fields: a ConstraintLayout root, a
 * guideline, an icon and a title and message text. Both inflate overloads end in bind. bind looks
 * up the children by id and throws for the first one absent; otherwise it constructs the binding
 * that callers keep and read.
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

public final class WidgetNotificationNoPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from id guideline, and required like the other views.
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
   * Read from id noPermissionsTitle, the first id checked in bind.
   */
  @NonNull
  public final TextView titleView;

  private WidgetNotificationNoPermissionsBinding(@NonNull ConstraintLayout rootView,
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
  public static WidgetNotificationNoPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotificationNoPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below and needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_notification_no_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotificationNoPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure message names the first missing view.
    int id;
    // Order is noPermissionsTitle, guideline, notificationIcon, notificationMessage. With both the
    // guideline and the icon absent, the error names guideline because it is checked first.
    missingId: {
      id = R.id.noPermissionsTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.notificationMessage;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // messageView precedes titleView in the constructor; both are TextView, so exchanging them
      // would compile yet bind the wrong views.
      return new WidgetNotificationNoPermissionsBinding((ConstraintLayout) rootView, guideline,
          iconView, messageView, titleView);
    }
    // getResourceName returns package:type/entry, so a missing title yields a message ending in
    // id/noPermissionsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
