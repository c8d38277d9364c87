/*
 * Holds the views of one item_favorite_product_row: a LinearLayout root with an image, title,
 * producer and price texts, and a remove button. inflate creates the row and optionally attaches
 * it, and bind resolves the five children by id before building the binding. The first missing
 * view stops the lookup and throws a NullPointerException with that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for item_favorite_product_row: a favourite product row (FavoritesScreen).
 */
public final class FavoriteProductRowViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.TextView producer;
  @NonNull
  public final android.widget.TextView price;
  @NonNull
  public final android.widget.Button removeButton;

  private FavoriteProductRowViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView title, @NonNull android.widget.TextView producer, @NonNull android.widget.TextView price, @NonNull android.widget.Button removeButton) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.producer = producer;
    this.price = price;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteProductRowViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteProductRowViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent only supplies layout parameters; it is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteProductRowViews bind(@NonNull View rootView) {
    int id;
    // The order is image, title, producer, price, then remove button, and id is set before each
    // search, so the error reports the first absent child; for example, a row missing both price
    // and image names the image.
    missingId: {
      id = R.id.item_favorite_product_row_image;
      android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.item_favorite_product_row_title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.item_favorite_product_row_producer;
      android.widget.TextView producer = ViewBindings.findChildViewById(rootView, id);
      if (producer == null) {
        break missingId;
      }
      id = R.id.item_favorite_product_row_price;
      android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.item_favorite_product_row_remove_button;
      android.widget.Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }
      // The root cast assumes a LinearLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new FavoriteProductRowViews((android.widget.LinearLayout) rootView, image, title, producer, price, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
