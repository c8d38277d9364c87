/*
 * Wraps an inflated details screen as final, typed references to its views. Either inflate
 * overload inflates layout R.layout.m5 and hands the root to bind. bind looks up every required
 * child by id, binds the two toolbar-button includes through their own binding classes, and builds
 * the instance. If any id is absent it throws rather than returning a partial binding, so a
 * binding that exists has every reference set, all tied to the one view tree they were found in.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenLoyaltyCardDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed CoordinatorLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding for an included layout, not a View: the include's root and its inner views
   * are reached through this object.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

  @NonNull
  public final ComponentToolbarButtonEndMoreBinding toolbarMoreButton;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters follow the lookup order in bind, not the field order. Several share a type
   * (ImageView, TextView), so swapping two arguments still compiles and silently mixes views up;
   * change this list and the call in bind together.
   */
  private ScreenLoyaltyCardDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView image, @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
      @NonNull ComponentToolbarButtonEndMoreBinding toolbarMoreButton, @NonNull ImageView icon,
      @NonNull Barrier barrier, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull LinearLayout detailsLayout,
      @NonNull TextView labelText, @NonNull ImageView cardImage,
      @NonNull TextView descriptionText, @NonNull AppBarLayout appBar,
      @NonNull ImageView overlayImage) {
    this.rootView = rootView;
    this.image = image;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarMoreButton = toolbarMoreButton;
    this.icon = icon;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailsLayout = detailsLayout;
    this.labelText = labelText;
    this.cardImage = cardImage;
    this.descriptionText = descriptionText;
    this.appBar = appBar;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no layout params from a
    // container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent's type, while inflate still returns the inflated root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.m5, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves this labeled block, id still
    // holds the id that was not found. The first missing view in lookup order is the one reported:
    // if both H0 and Ml were absent, only H0 is named.
    missingId: {
      id = R.id.H0;
      // Searches the descendants of rootView. The generic result is cast to the declared type on
      // assignment, so a view of another class under this id ends in ClassCastException.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.t1;
      View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }
      // Only the include's root is found here; its inner views are resolved by the nested bind,
      // which can throw for its own missing ids.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

      id = R.id.b2;
      View toolbarMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMoreButton == null) {
        break missingId;
      }
      ComponentToolbarButtonEndMoreBinding binding_toolbarMoreButton = ComponentToolbarButtonEndMoreBinding.bind(toolbarMoreButton);

      id = R.id.W2;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.x8;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.y9;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.z9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.A9;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.B9;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.E9;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.F9;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.G9;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.zg;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.hk;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Ml;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a CoordinatorLayout.
      return new ScreenLoyaltyCardDetailsBinding((CoordinatorLayout) rootView, image,
          binding_toolbarBackButton, binding_toolbarMoreButton, icon, barrier, contentLayout,
          titleText, iconImage, subtitleText, valueText, detailsLayout, labelText, cardImage,
          descriptionText, appBar, overlayImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view; it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
