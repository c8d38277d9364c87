/*
 * Inflates or binds the add-a-card row and gives callers typed access to its message text and add
 * button. inflate builds the view tree from loyalty_card_action_item and passes the root to bind.
 * bind finds both children by id before it calls the private constructor, so a returned binding
 * never has a null field.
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
 * Binding for loyalty_card_action_item: the add-a-card row of the loyalty card list.
 */
public final class LoyaltyCardActionViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView message;
  @NonNull
  public final android.widget.Button addButton;

  private LoyaltyCardActionViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView message, @NonNull android.widget.Button addButton) {
    this.rootView = rootView;
    this.message = message;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardActionViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCardActionViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the inflater give the row layout params from
    // that parent. Adding the row is a separate step, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.loyalty_card_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCardActionViews bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, past the return, to the throw. If the
    // message is found but the add button is not, id still holds the add button's id, and that id
    // is the one the error names.
    missingId: {
      id = R.id.loyalty_card_action_item_message;
      android.widget.TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.loyalty_card_action_item_add_button;
      android.widget.Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      return new LoyaltyCardActionViews((android.widget.LinearLayout) rootView, message, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
