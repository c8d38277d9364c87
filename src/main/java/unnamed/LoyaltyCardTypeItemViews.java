/*
 * Binds one row of the card type list, giving typed access to its logo image and title text.
 * inflate creates the row from loyalty_card_type_item and calls bind. bind looks up the logo and
 * then the title, and builds the binding only when both are found.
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
 * Binding for loyalty_card_type_item: one card type row of the loyalty card type list.
 */
public final class LoyaltyCardTypeItemViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView logo;
  @NonNull
  public final android.widget.TextView title;

  private LoyaltyCardTypeItemViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView logo, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardTypeItemViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCardTypeItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from parent, which a
    // list needs. Passing attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.loyalty_card_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCardTypeItemViews bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block to the throw. The logo is checked first, so if both
    // children are absent the error names the logo's id.
    missingId: {
      id = R.id.loyalty_card_type_item_logo;
      android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_item_title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Both children were found. The root must be a LinearLayout for this cast to succeed.
      return new LoyaltyCardTypeItemViews((android.widget.LinearLayout) rootView, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
