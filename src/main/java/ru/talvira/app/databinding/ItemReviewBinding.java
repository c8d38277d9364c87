/*
 * Turns an inflated item_review view tree, rooted at a LinearLayout, into one object holding typed
 * references to its nineteen child views. The inflate methods inflate without attaching, attach to
 * parent only on request, and hand the root to bind. bind resolves the ids one at a time in the
 * order the fields are declared and stops at the first that cannot be found, so a binding exists
 * only when every listed view is present. The constructor just stores the results and nothing is
 * looked up again, so the fields stay tied to this one tree.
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
import androidx.appcompat.RatingBarSvg;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binds layout item_review: a review row (author, date, stars, text, photos, the pharmacy or product it is about, votes, reply and menu buttons, comments).
 */
public final class ItemReviewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as LinearLayout because bind casts the root
   * to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView date;

  @NonNull
  public final RatingBarSvg ratingStars;

  @NonNull
  public final TextView text;

  /**
   * photos and comments are RecyclerViews that this class only holds; it sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final LinearLayout pharmacyInfoBlock;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView pharmacyLogo;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView pharmacyTitle;

  @NonNull
  public final TextView pharmacyAddressText;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView pharmacyAddress;

  @NonNull
  public final TextView actionLike;

  @NonNull
  public final TextView actionDislike;

  @NonNull
  public final TextView actionReply;

  @NonNull
  public final TextView actionMenu;

  @NonNull
  public final RecyclerView comments;

  /**
   * Private, so bind is the only way an instance is created, and every argument has already passed
   * its null check there.
   */
  private ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView date, @NonNull RatingBarSvg ratingStars, @NonNull TextView text, @NonNull RecyclerView photos, @NonNull LinearLayout pharmacyInfoBlock, @NonNull FrameLayout frame, @NonNull ImageView pharmacyLogo, @NonNull ImageView productImage, @NonNull TextView pharmacyTitle, @NonNull TextView pharmacyAddressText, @NonNull TextView counter, @NonNull TextView ratingValue, @NonNull TextView pharmacyAddress, @NonNull TextView actionLike, @NonNull TextView actionDislike, @NonNull TextView actionReply, @NonNull TextView actionMenu, @NonNull RecyclerView comments) {
    this.rootView = rootView;
    this.name = name;
    this.date = date;
    this.ratingStars = ratingStars;
    this.text = text;
    this.photos = photos;
    this.pharmacyInfoBlock = pharmacyInfoBlock;
    this.frame = frame;
    this.pharmacyLogo = pharmacyLogo;
    this.productImage = productImage;
    this.pharmacyTitle = pharmacyTitle;
    this.pharmacyAddressText = pharmacyAddressText;
    this.counter = counter;
    this.ratingValue = ratingValue;
    this.pharmacyAddress = pharmacyAddress;
    this.actionLike = actionLike;
    this.actionDislike = actionDislike;
    this.actionReply = actionReply;
    this.actionMenu = actionMenu;
    this.comments = comments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item_review root itself, which
    // bind needs to cast; when attachToParent is true the root is added afterwards, and a null
    // parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // was not found.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assigned type decides the cast: a view with this id
      // that is not a RatingBarSvg throws ClassCastException here instead of breaking out.
      id = R.id.rating_stars;
      RatingBarSvg ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.pharmacy_info_block;
      LinearLayout pharmacyInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyInfoBlock == null) {
        break missingId;
      }

      // frame, pharmacy_logo and product_image are all required, so both the logo and the product
      // image views must exist in the layout; the binding does not choose between them.
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.pharmacy_logo;
      ImageView pharmacyLogo = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLogo == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.pharmacy_title;
      TextView pharmacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyTitle == null) {
        break missingId;
      }

      id = R.id.pharmacy_address_text;
      TextView pharmacyAddressText = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddressText == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.rating_value;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.pharmacy_address;
      TextView pharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddress == null) {
        break missingId;
      }

      id = R.id.action_like;
      TextView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_dislike;
      TextView actionDislike = ViewBindings.findChildViewById(rootView, id);
      if (actionDislike == null) {
        break missingId;
      }

      id = R.id.action_reply;
      TextView actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.action_menu;
      TextView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast of rootView to LinearLayout
      // throws ClassCastException for any other root type.
      return new ItemReviewBinding((LinearLayout) rootView, name, date, ratingStars, text, photos, pharmacyInfoBlock, frame, pharmacyLogo, productImage, pharmacyTitle, pharmacyAddressText, counter, ratingValue, pharmacyAddress, actionLike, actionDislike, actionReply, actionMenu, comments);
    }
    // Example: a layout with every id except action_reply passes the first sixteen checks and
    // breaks with id set to R.id.action_reply, so the message ends in that resource name, ending
    // in id/action_reply; later ids such as comments are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
