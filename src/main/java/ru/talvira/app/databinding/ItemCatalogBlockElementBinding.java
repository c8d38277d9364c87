/*
 * Binds item_catalog_block_element, a ConstraintLayout root with an overlay view, two images and a
 * label text. inflate builds the tree and hands it to bind. bind resolves overlay, first_image,
 * catalog_image and catalog_title in that order, and the first absent one aborts with a
 * NullPointerException naming its id.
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

public final class ItemCatalogBlockElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView label;

  /**
   * Declared as View, the most general type, so a widget of any kind under R.id.overlay matches.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView secondImage;

  /**
   * Arguments follow lookup order in bind, not field declaration order.
   */
  private ItemCatalogBlockElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlay, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogBlockElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogBlockElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_block_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogBlockElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // secondImage is found under R.id.catalog_image, the same id ItemCatalogListElementBinding
      // uses for its image field.
      id = R.id.catalog_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Both image fields must be found before the root is cast. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemCatalogBlockElementBinding((ConstraintLayout) rootView, overlay, firstImage,
          secondImage, label);
    }
    // id is whichever of the four ids was being looked up when the block broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
