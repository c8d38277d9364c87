/*
 * Wraps an inflated item_home_screen_banner_image layout, keeping its ConstraintLayout root, a
 * LinearLayout container, an included label sub-layout, a Guideline and an ImageView. bind
 * resolves the four children by id in a fixed order and turns the included one into its own
 * binding through that class's bind. The first id not found ends binding with a
 * NullPointerException that names it.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemHomeScreenBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * This holds the binding object built from the advert_label_bottom child, not the raw view. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final ComponentBannerAdvertLabelBottomBinding advertLabelBottom;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is still looked up and required like any
   * other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  private ItemHomeScreenBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerContainer,
      @NonNull ComponentBannerAdvertLabelBottomBinding advertLabelBottom,
      @NonNull Guideline guideline, @NonNull ImageView image) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.advertLabelBottom = advertLabelBottom;
    this.guideline = guideline;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_screen_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenBannerImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is banner_container, advert_label_bottom, guideline, then image. If guideline and
    // image are both absent, the message names guideline.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.advert_label_bottom;
      View advertLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (advertLabelBottom == null) {
        break missingId;
      }
      // The nested bind runs before guideline is looked up, so an exception from it propagates
      // first.
      ComponentBannerAdvertLabelBottomBinding binding_advertLabelBottom = ComponentBannerAdvertLabelBottomBinding.bind(advertLabelBottom);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The nested binding is passed
      // in place of its raw view.
      return new ItemHomeScreenBannerImageBinding((ConstraintLayout) rootView, bannerContainer,
          binding_advertLabelBottom, guideline, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
