/*
 * Binds one card tile of the loyalty card list. It implements ViewBinding and extends no other
 * class, so it holds views only. inflate creates the tile from loyalty_card_item and calls bind,
 * which finds the background, photo, initials and title in that order. Unlike the other list
 * layouts, the root here is a FrameLayout, which is the type getRoot returns and the type bind
 * casts to.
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
 * Binding for loyalty_card_item: one card row of the loyalty card list.
 */
public final class LoyaltyCardViewHolder implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;
  @NonNull
  public final android.widget.ImageView background;
  @NonNull
  public final android.widget.ImageView photo;
  @NonNull
  public final android.widget.TextView initials;
  @NonNull
  public final android.widget.TextView title;

  private LoyaltyCardViewHolder(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView background, @NonNull android.widget.ImageView photo, @NonNull android.widget.TextView initials, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.photo = photo;
    this.initials = initials;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardViewHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCardViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, but attaching is left to the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCardViewHolder bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still set to that view. If the photo is missing,
    // the background has been found and the message names the photo id; initials and title are not
    // searched.
    missingId: {
      id = R.id.loyalty_card_item_background;
      android.widget.ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.loyalty_card_item_photo;
      android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      id = R.id.loyalty_card_item_initials;
      android.widget.TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }
      id = R.id.loyalty_card_item_title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only with all four views. The cast throws ClassCastException if
      // loyalty_card_item's root is not a FrameLayout.
      return new LoyaltyCardViewHolder((android.widget.FrameLayout) rootView, background, photo, initials, title);
    }
    // getResourceName gives the package:type/entry form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
