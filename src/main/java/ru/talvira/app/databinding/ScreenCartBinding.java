/*
 * Maps a layout with a ConstraintLayout root onto typed public fields, covering plain views,
 * nested ConstraintLayouts and ConstraintLayout helper objects alike. inflate builds the tree and
 * hands its root to bind; bind looks up each of the 23 children in a fixed order, and the private
 * constructor runs only after all of them are found. Unlike the order-confirm binding, nothing
 * here is wrapped in a nested binding, so every field is the found view itself. A failed lookup
 * ends in an exception that names the missing id.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that position other children. They are
   * still looked up and required like any other child, so a layout without them fails bind just as
   * a missing visible view would.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * A ConstraintLayout Flow helper that arranges the views it references. It is a separate child
   * from itemsList and is looked up on its own.
   */
  @NonNull
  public final Flow itemsFlow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView hintText;

  /**
   * Setting a ConstraintLayout Group's visibility applies it to every view the group references in
   * the layout, not only to the Group object.
   */
  @NonNull
  public final Group hintGroup;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Arguments must arrive in exactly this order. Nine TextView, three ImageView, and two each of
   * Guideline, Barrier and ConstraintLayout parameters mean that a swapped pair of the same type
   * still compiles.
   */
  private ScreenCartBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline startGuideline,
      @NonNull Barrier startBarrier, @NonNull ImageView logoImage,
      @NonNull Guideline endGuideline, @NonNull Barrier endBarrier, @NonNull RecyclerView itemsList,
      @NonNull Flow itemsFlow, @NonNull TextView titleText, @NonNull LinearLayout emptyLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull ImageView iconImage, @NonNull TextView priceText, @NonNull TextView oldPriceText,
      @NonNull TextView discountText, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView buttonText, @NonNull ImageView arrowImage, @NonNull TextView hintText,
      @NonNull Group hintGroup, @NonNull TextView counterText, @NonNull TextView summaryText,
      @NonNull FrameLayout bottomContainer) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.startBarrier = startBarrier;
    this.logoImage = logoImage;
    this.endGuideline = endGuideline;
    this.endBarrier = endBarrier;
    this.itemsList = itemsList;
    this.itemsFlow = itemsFlow;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.footerLayout = footerLayout;
    this.buttonText = buttonText;
    this.arrowImage = arrowImage;
    this.hintText = hintText;
    this.hintGroup = hintGroup;
    this.counterText = counterText;
    this.summaryText = summaryText;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as the root class. Every view held in a field was
    // found among its descendants.
    return rootView;
  }

  @NonNull
  public static ScreenCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; the view is added by hand afterwards, and
    // only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.R4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: id is set before each search,
    // so after a break it still names the view that was not found. Example: if the first two
    // children exist but the third lookup fails, id holds R.id.b2 when the block is left, and that
    // id is the one reported.
    missingId: {
      id = R.id.M1;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.N1;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.b2;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.h2;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.i2;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.k3;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.T4;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has the right id but a different class fails with ClassCastException instead of
      // the missing-view error below.
      Flow itemsFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemsFlow == null) {
        break missingId;
      }

      id = R.id.Od;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ze;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Ae;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Be;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Ce;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.De;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.Ee;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.Fe;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.Ge;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.He;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.Ie;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.Je;
      Group hintGroup = ViewBindings.findChildViewById(rootView, id);
      if (hintGroup == null) {
        break missingId;
      }

      id = R.id.Ke;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.hk;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires the inflated root to be a
      // ConstraintLayout.
      return new ScreenCartBinding((ConstraintLayout) rootView, startGuideline, startBarrier,
          logoImage, endGuideline, endBarrier, itemsList, itemsFlow, titleText, emptyLayout,
          contentLayout, subtitleText, iconImage, priceText, oldPriceText, discountText,
          footerLayout, buttonText, arrowImage, hintText, hintGroup, counterText, summaryText,
          bottomContainer);
    }
    // The message ends with the resource name of the first missing view. A NullPointerException is
    // used because a required non-null field could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
