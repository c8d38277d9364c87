/*
 * Inflates item_promotion_v2_horisontal and exposes its picture, title and period views as public
 * fields beside the LinearLayout root. inflate builds the root unattached, adds it to the parent
 * on request and hands it to bind. bind looks up each required child in turn and throws with the
 * resource name of the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * A promotion card: the partner's picture, the promotion's title and its dates.
 */
public final class ItemPromotionV2HorisontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final TextView promotionPeriod;

  private ItemPromotionV2HorisontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView promotionImage, @NonNull TextView promotionTitle,
      @NonNull TextView promotionPeriod) {
    this.rootView = rootView;
    this.promotionImage = promotionImage;
    this.promotionTitle = promotionTitle;
    this.promotionPeriod = promotionPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionV2HorisontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_v2_horisontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionV2HorisontalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the missing view. The
    // first null lookup breaks out at once, so later views are not searched; a layout without
    // promotion_image reports that id even if the other two views are missing as well.
    missingId: {
      id = R.id.promotion_image;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.promotion_period;
      TextView promotionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (promotionPeriod == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a root of any other type makes it
      // throw ClassCastException instead of the missing-view error.
      return new ItemPromotionV2HorisontalBinding((LinearLayout) rootView, promotionImage,
          promotionTitle, promotionPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
