/*
 * Binds the onboarding_new_favorites_in_order_details layout, whose root ConstraintLayout holds an
 * image, texts, a scroll view, an arrow and three cards, each with a name and a price text.
 * inflate builds the view tree and passes its root to bind, which resolves fifteen required
 * children by id before constructing the binding. The title and scroll fields are filled from ids
 * whose names differ from the field names, so renaming those ids in the layout means editing bind,
 * not the fields.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class OnboardingNewFavoritesInOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final ConstraintLayout cardThree;

  @NonNull
  public final ConstraintLayout cardTwo;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameOne;

  @NonNull
  public final TextView nameThree;

  @NonNull
  public final TextView nameTwo;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView priceOne;

  @NonNull
  public final TextView priceThree;

  @NonNull
  public final TextView priceTwo;

  private OnboardingNewFavoritesInOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardOne, @NonNull ConstraintLayout cardThree,
      @NonNull ConstraintLayout cardTwo, @NonNull TextView caption, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull TextView nameOne, @NonNull TextView nameThree,
      @NonNull TextView nameTwo, @NonNull NestedScrollView scroll, @NonNull TextView title,
      @NonNull ImageView arrow, @NonNull TextView priceOne, @NonNull TextView priceThree,
      @NonNull TextView priceTwo) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.caption = caption;
    this.icon = icon;
    this.image = image;
    this.nameOne = nameOne;
    this.nameThree = nameThree;
    this.nameTwo = nameTwo;
    this.scroll = scroll;
    this.title = title;
    this.arrow = arrow;
    this.priceOne = priceOne;
    this.priceThree = priceThree;
    this.priceTwo = priceTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNewFavoritesInOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNewFavoritesInOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params to the inflated root. Attachment happens after
    // inflation, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.onboarding_new_favorites_in_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNewFavoritesInOrderDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookup order decides which id gets reported. With both image and the title missing, the
    // message names image, because image is checked first.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title field comes from order_details_title, not from an id called title.
      id = R.id.order_details_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The scroll field comes from order_details_scroll; the lookup fails if the view under that
      // id is absent.
      id = R.id.order_details_scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Each card is looked up before its name and price texts, and all three cards follow that
      // same card, name, price order.
      id = R.id.card_one;
      ConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.name_one;
      TextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.price_one;
      TextView priceOne = ViewBindings.findChildViewById(rootView, id);
      if (priceOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      ConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.name_two;
      TextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.price_two;
      TextView priceTwo = ViewBindings.findChildViewById(rootView, id);
      if (priceTwo == null) {
        break missingId;
      }

      id = R.id.card_three;
      ConstraintLayout cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.name_three;
      TextView nameThree = ViewBindings.findChildViewById(rootView, id);
      if (nameThree == null) {
        break missingId;
      }

      id = R.id.price_three;
      TextView priceThree = ViewBindings.findChildViewById(rootView, id);
      if (priceThree == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order (cards, caption, icon, image, names,
      // scroll, title, arrow, prices), not the lookup order above. Same-typed arguments such as
      // nameOne and nameThree could be swapped and still compile, so match them by name.
      return new OnboardingNewFavoritesInOrderDetailsBinding((ConstraintLayout) rootView, cardOne,
          cardThree, cardTwo, caption, icon, image, nameOne, nameThree, nameTwo, scroll, title,
          arrow, priceOne, priceThree, priceTwo);
    }
    // Only reached through a break, so id still holds the id that failed. getResourceName turns it
    // into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
