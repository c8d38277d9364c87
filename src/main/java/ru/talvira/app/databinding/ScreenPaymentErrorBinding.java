/*
 * Gives typed access to the views of one payment-error layout: a root LinearLayout, six child
 * views and one nested toolbar binding, all in final fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind can also be called on a root inflated elsewhere, and it
 * checks every required child before it builds the object.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenPaymentErrorBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by the nested class's own bind from the child found under R.id.t1.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final FrameLayout actionButton;

  private ScreenPaymentErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding closeButton,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView doneButton,
      @NonNull FrameLayout actionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.doneButton = doneButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so bind always gets the layout root and not parent;
    // parent, when given, still supplies LayoutParams. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.y5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPaymentErrorBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below. Because id is set before each lookup, the
    // message names the first missing view; for example, a missing R.id.Xh ends the block right
    // after that check.
    missingId: {
      View closeButton;
      id = R.id.t1;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(closeButton);

      id = R.id.J6;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.T6;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Xh;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ri;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.hk;
      FrameLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ScreenPaymentErrorBinding((LinearLayout) rootView, binding_toolbar, contentLayout,
          iconImage, titleText, messageText, doneButton, actionButton);
    }
    // getResourceName gives the package:type/entry form, so the error shows a readable id name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
