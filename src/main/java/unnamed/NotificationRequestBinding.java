/*
 * Holds typed references to the views of R.layout.screen_notification_request. inflate builds the
 * layout and passes its root to bind. bind looks up the seven child views by id, in field order,
 * and either returns a binding over them or throws naming the first view it did not find. The
 * instance only stores these views and keeps no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Binding for screen_notification_request: the views the screen looks up.
 */
public final class NotificationRequestBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot; bind casts the view it is given
   * to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView legalTxt;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has found its
   * view.
   */
  private NotificationRequestBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout infoLayout, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView legalTxt, @NonNull Button buttonPrimary, @NonNull Button buttonSecondary) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.legalTxt = legalTxt;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays unattached; the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done on the next line so
    // that the inflater returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.screen_notification_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRequestBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below it. Success
    // returns from inside the block, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.legalTxt;
      TextView legalTxt = ViewBindings.findChildViewById(rootView, id);
      if (legalTxt == null) {
        break missingId;
      }

      id = R.id.buttonPrimary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NotificationRequestBinding((ConstraintLayout) rootView, scrollView, infoLayout, titleText, messageText, legalTxt, buttonPrimary, buttonSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if legalTxt is absent, id still holds R.id.legalTxt, and the message ends with
    // that view's full resource name in the form package:id/legalTxt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
