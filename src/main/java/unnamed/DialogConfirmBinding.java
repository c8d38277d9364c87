/*
 * Holds typed references to the views of the dialog_confirm layout: a LinearLayout root with a
 * nested toolbar binding, a title, two message texts and two buttons. inflate creates the layout
 * and hands it to bind, which looks up each child by id in a fixed order and builds the binding
 * only when all of them are found. The first missing id ends the lookup with a
 * NullPointerException naming that id's resource. Fields are final and set once in the private
 * constructor, so a binding keeps the views found at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for dialog_confirm: the confirm sheet (ConfirmDialogFragment): close button, title, two messages, remove and details buttons.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding dismissLayout;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvMessage1;
  @NonNull
  public final android.widget.TextView tvMessage2;
  @NonNull
  public final android.widget.Button btRemove;
  @NonNull
  public final android.widget.Button btDetails;

  private DialogConfirmBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding dismissLayout, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvMessage1, @NonNull android.widget.TextView tvMessage2, @NonNull android.widget.Button btRemove, @NonNull android.widget.Button btDetails) {
    this.rootView = rootView;
    this.dismissLayout = dismissLayout;
    this.tvTitle = tvTitle;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.btRemove = btRemove;
    this.btDetails = btDetails;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the view
    // is added by hand below when asked, then bound the same way as an existing view.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after a break the message names exactly
    // the first view that was not found; the cast to LinearLayout at the end assumes the layout's
    // root is one.
    missingId: {
      id = R.id.confirm_dismiss;
      View dismissLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dismissLayoutView == null) {
        break missingId;
      }
      ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding dismissLayout = ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding.bind(dismissLayoutView);
      id = R.id.confirm_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.confirm_message1;
      android.widget.TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }
      id = R.id.confirm_message2;
      android.widget.TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }
      id = R.id.confirm_remove_button;
      android.widget.Button btRemove = ViewBindings.findChildViewById(rootView, id);
      if (btRemove == null) {
        break missingId;
      }
      id = R.id.confirm_details_button;
      android.widget.Button btDetails = ViewBindings.findChildViewById(rootView, id);
      if (btDetails == null) {
        break missingId;
      }
      return new DialogConfirmBinding((android.widget.LinearLayout) rootView, dismissLayout, tvTitle, tvMessage1, tvMessage2, btRemove, btDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
