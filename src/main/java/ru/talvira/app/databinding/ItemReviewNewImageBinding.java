/*
 * Binds layout item_review_new_image: a ConstraintLayout root, two ImageViews and a nested loader
 * layout wrapped in its own ItemLoaderBinding. bind looks up btn_delete, image and loader under
 * the root in that order. The loader view is found as a plain View and then passed to
 * ItemLoaderBinding.bind, so whatever that method checks applies to it too. The inflate paths and
 * the missing-id error work as in the other item bindings.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemReviewNewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView image;

  /**
   * Holds a nested binding rather than a view; the loader's views are reached through this field.
   */
  @NonNull
  public final ItemLoaderBinding loader;

  private ItemReviewNewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView image, @NonNull ItemLoaderBinding loader) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.image = image;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewNewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewNewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_new_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewNewImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      // Typed as View because only its presence is checked here; the nested binding's own checks
      // run in the next step.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // A failure inside ItemLoaderBinding.bind is not caught here, so it propagates directly
      // instead of being reported through the missingId path below.
      ItemLoaderBinding binding_loader = ItemLoaderBinding.bind(loader);

      return new ItemReviewNewImageBinding((ConstraintLayout) rootView, btnDelete, image,
          binding_loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
