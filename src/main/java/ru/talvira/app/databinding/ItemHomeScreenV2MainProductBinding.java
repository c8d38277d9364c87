/*
 * Binds a compact product item layout with a product image, a badge image, a name and a price
 * under a ConstraintLayout root. inflate builds R.layout.G1 and passes its root to bind, which
 * finds four views by id and throws a NullPointerException naming the first missing id. Unlike the
 * larger product item binding, it has no cart or favorite views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemHomeScreenV2MainProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productImage;

  /**
   * productImage is the first parameter even though it is declared last among the fields. The
   * compiler cannot tell the two ImageViews apart, nor the two TextViews, so their order in the
   * call from bind must match this list.
   */
  private ItemHomeScreenV2MainProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImage, @NonNull ImageView badgeImage, @NonNull TextView nameText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenV2MainProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenV2MainProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenV2MainProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.i7;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Here R.id.Ue fills badgeImage, while the larger product binding uses the same id for
      // favoriteIcon, and R.id.ff likewise fills nameText here but titleText there. Lookups are
      // local to each root, so sharing ids across layouts is allowed.
      id = R.id.Ue;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.ff;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Bf;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ItemHomeScreenV2MainProductBinding((ConstraintLayout) rootView, productImage,
          badgeImage, nameText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
