/*
 * Wraps an inflated item_favorites_product layout whose FrameLayout root holds two included
 * sub-layouts. Each sub-layout is exposed as its own binding object instead of a raw view. bind
 * finds the two child views by id and hands each to that binding class's own bind. An absent id
 * ends in a NullPointerException naming it.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemFavoritesProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemCommonProductBinding commonProduct;

  @NonNull
  public final ItemRemovedFavoriteItemBinding removedFavoriteItem;

  private ItemFavoritesProductBinding(@NonNull FrameLayout rootView,
      @NonNull ItemCommonProductBinding commonProduct,
      @NonNull ItemRemovedFavoriteItemBinding removedFavoriteItem) {
    this.rootView = rootView;
    this.commonProduct = commonProduct;
    this.removedFavoriteItem = removedFavoriteItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorites_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_product;
      View commonProduct = ViewBindings.findChildViewById(rootView, id);
      if (commonProduct == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws propagates before
      // removed_favorite_item is checked.
      ItemCommonProductBinding binding_commonProduct = ItemCommonProductBinding.bind(commonProduct);

      id = R.id.removed_favorite_item;
      View removedFavoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (removedFavoriteItem == null) {
        break missingId;
      }
      ItemRemovedFavoriteItemBinding binding_removedFavoriteItem = ItemRemovedFavoriteItemBinding.bind(removedFavoriteItem);

      // The cast requires the inflated root to be a FrameLayout. The two nested bindings are
      // passed in, not the raw child views.
      return new ItemFavoritesProductBinding((FrameLayout) rootView, binding_commonProduct,
          binding_removedFavoriteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
