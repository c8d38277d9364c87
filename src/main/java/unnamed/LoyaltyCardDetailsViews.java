/*
 * Wraps the card details layout so a screen reaches its twelve child views as typed fields instead
 * of looking each one up. inflate builds the tree from loyalty_card_details_screen and hands its
 * root to bind. bind walks the ids in a fixed order and either returns a complete binding or
 * throws on the first id it cannot find. Only bind calls the private constructor, so no field of a
 * returned object is null and callers need no null checks.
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
 * Binding for loyalty_card_details_screen: a loyalty card's details (LoyaltyCardDetailsScreen).
 */
public final class LoyaltyCardDetailsViews implements ViewBinding {
  /**
   * Private, and read through getRoot. Its LinearLayout type matches the cast bind applies to the
   * inflated root.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout appBar;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.ImageView deleteButton;
  @NonNull
  public final android.widget.ImageView badgeImage;
  @NonNull
  public final android.widget.ImageView statusImage;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.TextView actionText;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.ImageView barcodeImage;
  @NonNull
  public final android.widget.LinearLayout detailsLayout;
  @NonNull
  public final android.widget.TextView priceText;

  private LoyaltyCardDetailsViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout appBar, @NonNull android.widget.ImageView backButton, @NonNull android.widget.ImageView deleteButton, @NonNull android.widget.ImageView badgeImage, @NonNull android.widget.ImageView statusImage, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView actionText, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView titleText, @NonNull android.widget.ImageView barcodeImage, @NonNull android.widget.LinearLayout detailsLayout, @NonNull android.widget.TextView priceText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.barcodeImage = barcodeImage;
    this.detailsLayout = detailsLayout;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardDetailsViews inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes have no parent to supply layout params until
    // the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCardDetailsViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot stays false.
    // Attaching happens in the next step, which calls addView on parent and so requires it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_card_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCardDetailsViews bind(@NonNull View rootView) {
    int id;
    // The block holds twelve lookups. Any null result breaks to the code after the block, skipping
    // the return, so the only way out with a value is the constructor call at its end.
    missingId: {
      // The lookups run in this order. If both the app bar and the price text were absent, the
      // error would name only the app bar's id, because the search stops at the first gap.
      id = R.id.loyalty_card_details_screen_app_bar;
      android.widget.LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_back_button;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_delete_button;
      android.widget.ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_badge_image;
      android.widget.ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_status_image;
      android.widget.ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_subtitle_text;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // findChildViewById is generic, so the cast to TextView is applied when the result is
      // assigned. A view of another type under this id would throw ClassCastException here instead
      // of breaking to the missing-id path.
      id = R.id.loyalty_card_details_screen_action_text;
      android.widget.TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_content_layout;
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_barcode_image;
      android.widget.ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_details_layout;
      android.widget.LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.loyalty_card_details_screen_price_text;
      android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      // Runs only after all twelve views are found. It casts the root to LinearLayout, which fails
      // with ClassCastException for any other root type.
      return new LoyaltyCardDetailsViews((android.widget.LinearLayout) rootView, appBar, backButton, deleteButton, badgeImage, statusImage, subtitleText, actionText, contentLayout, titleText, barcodeImage, detailsLayout, priceText);
    }
    // By this point id holds the lookup that failed. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
