/*
 * Binds a FrameLayout root holding a FrameLayout container and two nested sub-layouts, each
 * wrapped in its own binding. bind finds each nested root by id and hands it to that sub-layout's
 * bind, so pharmacyBlock and removedItem give typed access to the inner views. Lookups run
 * container, pharmacy block, removed item. The first absent id is reported, and no binding is
 * returned.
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

public final class ItemFavoritePharmacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ItemFavoritePharmacyBlockBinding pharmacyBlock;

  @NonNull
  public final ItemRemovedFavoriteItemBinding removedItem;

  private ItemFavoritePharmacyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ItemFavoritePharmacyBlockBinding pharmacyBlock,
      @NonNull ItemRemovedFavoriteItemBinding removedItem) {
    this.rootView = rootView;
    this.container = container;
    this.pharmacyBlock = pharmacyBlock;
    this.removedItem = removedItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritePharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritePharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritePharmacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.n9;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sd;
      // The nested root is fetched as a plain View. Its typing is left to the nested binding's
      // bind.
      View pharmacyBlock = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyBlock == null) {
        break missingId;
      }
      // This call runs before the next lookup. Any exception it throws propagates from here
      // unchanged, and the removed item is never searched.
      ItemFavoritePharmacyBlockBinding binding_pharmacyBlock = ItemFavoritePharmacyBlockBinding.bind(pharmacyBlock);

      id = R.id.Mh;
      View removedItem = ViewBindings.findChildViewById(rootView, id);
      if (removedItem == null) {
        break missingId;
      }
      // As with the pharmacy block, the nested bind runs as soon as its root is found, and any
      // exception it throws leaves this method directly.
      ItemRemovedFavoriteItemBinding binding_removedItem = ItemRemovedFavoriteItemBinding.bind(removedItem);

      // Each parameter type is distinct, so a misplaced argument fails to compile. The root cast
      // to FrameLayout throws ClassCastException only after every lookup and nested bind has
      // succeeded.
      return new ItemFavoritePharmacyBinding((FrameLayout) rootView, container,
          binding_pharmacyBlock, binding_removedItem);
    }
    // This is reached only by a break, so id names n9, sd or Mh, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
