/*
 * Binds a banner layout made of an outer and an inner ConstraintLayout, an image, a Guideline and
 * two text views. inflate builds R.layout.B1 and passes the root to bind, which looks up six views
 * by id in order and throws a NullPointerException naming the first missing one. The constructor
 * stores each view in a public final field, and getRoot returns the root given to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemHomeScreenV2BannerReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline is an invisible positioning helper of ConstraintLayout. It is required here like
   * the visible views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches the lookup order in bind, not the field order. titleText and
   * subtitleText share a type, so swapping them in the call would compile and put each view in the
   * other's field.
   */
  private ItemHomeScreenV2BannerReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenV2BannerReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenV2BannerReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.B1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenV2BannerReferralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // bannerLayout is looked up first, so if it and later views are all missing, the error names
      // R.id.D0's resource.
      id = R.id.D0;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.E0;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.G1;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.t8;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Jf;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Kf;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new ItemHomeScreenV2BannerReferralBinding((ConstraintLayout) rootView, bannerLayout,
          bannerImage, contentLayout, guideline, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
