/*
 * Binds the mandatory update screen, giving typed access to an image, a title, a message and an
 * update button under a ConstraintLayout root. inflate creates the tree from
 * screen_mandatory_update and passes the root to bind. bind checks the four ids in order and
 * builds the binding only when all are found, so none of its fields is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Binding for screen_mandatory_update: the views the screen looks up.
 */
public final class MandatoryUpdateBinding implements ViewBinding {
  /**
   * Public, and the same object getRoot returns. Its ConstraintLayout type matches the cast in
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView changes;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button buttonUpdate;

  private MandatoryUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView changes, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull Button buttonUpdate) {
    this.rootView = rootView;
    this.changes = changes;
    this.titleText = titleText;
    this.messageText = messageText;
    this.buttonUpdate = buttonUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandatoryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // attachToParent true then calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.screen_mandatory_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandatoryUpdateBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the error names the first missing view.
    int id;
    // Any null result breaks out of this block to the throw. If titleText is missing, changes has
    // already been found, and the message names titleText while the later two ids are not tried.
    missingId: {
      id = R.id.changes;
      ImageView changes = ViewBindings.findChildViewById(rootView, id);
      if (changes == null) {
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

      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      // All four views were found. The cast throws ClassCastException if the screen's root is not
      // a ConstraintLayout.
      return new MandatoryUpdateBinding((ConstraintLayout) rootView, changes, titleText, messageText, buttonUpdate);
    }
    // getResourceName turns id into a package:type/entry name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
