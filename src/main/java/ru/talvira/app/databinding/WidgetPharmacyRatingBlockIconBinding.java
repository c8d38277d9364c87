/*
 * Binds the icon variant of the rating block: an ImageView, a FrameLayout, four nested
 * rating-element bindings, a Flow, a title TextView, and a LinearLayout and TextView named for a
 * footer. The inflate overloads create the view tree and pass it to bind, and bind also accepts a
 * tree inflated elsewhere. bind checks ten ids in a fixed order and throws on the first with no
 * view, so any binding it returns has every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Only bind creates instances, through the private constructor, and its final fields keep the same
 * views for the binding's whole life.
 */
public final class WidgetPharmacyRatingBlockIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * Four separate fields rather than an array; each is built by WidgetRatingElementBinding.bind on
   * the child found for its own id.
   */
  @NonNull
  public final WidgetRatingElementBinding ratingElement1;

  @NonNull
  public final WidgetRatingElementBinding ratingElement2;

  @NonNull
  public final WidgetRatingElementBinding ratingElement3;

  @NonNull
  public final WidgetRatingElementBinding ratingElement4;

  @NonNull
  public final Flow ratingFlow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  private WidgetPharmacyRatingBlockIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout iconContainer,
      @NonNull WidgetRatingElementBinding ratingElement1,
      @NonNull WidgetRatingElementBinding ratingElement2,
      @NonNull WidgetRatingElementBinding ratingElement3,
      @NonNull WidgetRatingElementBinding ratingElement4, @NonNull Flow ratingFlow,
      @NonNull TextView titleText, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconContainer = iconContainer;
    this.ratingElement1 = ratingElement1;
    this.ratingElement2 = ratingElement2;
    this.ratingElement3 = ratingElement3;
    this.ratingElement4 = ratingElement4;
    this.ratingFlow = ratingFlow;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root comes back detached and without parent-derived layout params; add
   * getRoot() to a container afterward.
   */
  @NonNull
  public static WidgetPharmacyRatingBlockIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPharmacyRatingBlockIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root, the view bind expects; attaching to
    // parent is done separately below.
    View root = inflater.inflate(R.layout.widget_pharmacy_rating_block_icon, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPharmacyRatingBlockIconBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when control leaves the block, the throw reports the
    // name of that id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: if both the
      // icon image and the footer text are absent, only the icon image's id appears in the
      // message.
      id = R.id.vd;
      ImageView iconImage;
      // A view found for this id that is not an ImageView makes this cast throw
      // ClassCastException, not the missing-view exception.
      iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.wd;
      FrameLayout iconContainer;
      iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.Fg;
      View ratingElement1;
      ratingElement1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingElement1 == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so a view missing inside the first
      // rating element aborts binding, with that inner id in the message, even when every later
      // outer view is present.
      WidgetRatingElementBinding binding_ratingElement1 = WidgetRatingElementBinding.bind(ratingElement1);

      id = R.id.Gg;
      View ratingElement2;
      ratingElement2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingElement2 == null) {
        break missingId;
      }
      WidgetRatingElementBinding binding_ratingElement2 = WidgetRatingElementBinding.bind(ratingElement2);

      id = R.id.Hg;
      View ratingElement3;
      ratingElement3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingElement3 == null) {
        break missingId;
      }
      WidgetRatingElementBinding binding_ratingElement3 = WidgetRatingElementBinding.bind(ratingElement3);

      id = R.id.Ig;
      View ratingElement4;
      ratingElement4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingElement4 == null) {
        break missingId;
      }
      WidgetRatingElementBinding binding_ratingElement4 = WidgetRatingElementBinding.bind(ratingElement4);

      id = R.id.vk;
      Flow ratingFlow;
      ratingFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (ratingFlow == null) {
        break missingId;
      }

      id = R.id.wk;
      TextView titleText;
      titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xk;
      LinearLayout footerLayout;
      footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This is the last of the ten lookups; passing it means every child view was found.
      id = R.id.yk;
      TextView footerText;
      footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the cast runs only after all child lookups
      // succeed.
      return new WidgetPharmacyRatingBlockIconBinding((ConstraintLayout) rootView, iconImage,
          iconContainer, binding_ratingElement1, binding_ratingElement2, binding_ratingElement3,
          binding_ratingElement4, ratingFlow, titleText, footerLayout, footerText);
    }
    // Reached only through a break, with id still set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
