/*
 * Looks up the five views of sheet_cart_context for the cart-context sheet: the title, the action
 * row, its text, the secondary action and the footer. inflate builds the layout and passes its
 * root to bind. bind finds the views in that order, and the first id not found ends it with a
 * NullPointerException giving that id's resource name. Only the three-argument inflate exists, so
 * callers always choose the parent and the attach flag.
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
 * Binding for sheet_cart_context: the extend-context sheet (CartContextScreen): title, the context row and its text, close button, footer button.
 */
public final class CartContextBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView titleView;
  /**
   * The action row is typed as a plain View, so callers can use it for clicks and visibility but
   * not as a TextView.
   */
  @NonNull
  public final android.view.View actionItem;
  @NonNull
  public final android.widget.TextView actionText;
  /**
   * The secondary action is also a plain View, found under cart_context_secondary_action.
   */
  @NonNull
  public final android.view.View secondaryAction;
  @NonNull
  public final android.widget.TextView footerText;

  private CartContextBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleView, @NonNull android.view.View actionItem, @NonNull android.widget.TextView actionText, @NonNull android.view.View secondaryAction, @NonNull android.widget.TextView footerText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionItem = actionItem;
    this.actionText = actionText;
    this.secondaryAction = secondaryAction;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartContextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only; the addView below attaches the sheet
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_cart_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartContextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_context_title;
      android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.cart_context_action_item;
      android.view.View actionItem = ViewBindings.findChildViewById(rootView, id);
      if (actionItem == null) {
        break missingId;
      }
      id = R.id.cart_context_action_text;
      android.widget.TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.cart_context_secondary_action;
      android.view.View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }
      id = R.id.cart_context_footer;
      android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // Casting the root requires the layout's top view to be a LinearLayout.
      return new CartContextBinding((android.widget.LinearLayout) rootView, titleView, actionItem, actionText, secondaryAction, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resources.getResourceName gives the full package:type/entry name of the id that failed,
    // which becomes the end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
