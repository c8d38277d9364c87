/*
 * Binds an advert image page item: a FrameLayout, two ImageViews and an included advert label
 * layout, all under a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * resolves the children in order, wraps the included label in its own binding as soon as it is
 * found, and throws with the first missing id's name. Callers load images into imageFront and
 * imageLazy and reach the label's views through componentAdvertLabel.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemPageAdvertImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageFrame;

  /**
   * A nested binding for the included label layout; its views are accessed through it.
   */
  @NonNull
  public final ComponentBannerAdvertLabelBinding componentAdvertLabel;

  @NonNull
  public final ImageView imageFront;

  @NonNull
  public final ImageView imageLazy;

  private ItemPageAdvertImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageFrame,
      @NonNull ComponentBannerAdvertLabelBinding componentAdvertLabel,
      @NonNull ImageView imageFront, @NonNull ImageView imageLazy) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.componentAdvertLabel = componentAdvertLabel;
    this.imageFront = imageFront;
    this.imageLazy = imageLazy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageAdvertImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageAdvertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_page_advert_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageAdvertImageBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.image_frame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.component_advert_label;
      // The included layout is located as a plain View first, and only its presence is checked
      // before it is bound.
      View componentAdvertLabel = ViewBindings.findChildViewById(rootView, id);
      if (componentAdvertLabel == null) {
        break missingId;
      }
      // The nested bind runs before image_front and image_lazy are looked up. Any exception it
      // throws ends this method before those lookups.
      ComponentBannerAdvertLabelBinding binding_componentAdvertLabel = ComponentBannerAdvertLabelBinding.bind(componentAdvertLabel);

      id = R.id.image_front;
      ImageView imageFront = ViewBindings.findChildViewById(rootView, id);
      if (imageFront == null) {
        break missingId;
      }

      id = R.id.image_lazy;
      ImageView imageLazy = ViewBindings.findChildViewById(rootView, id);
      if (imageLazy == null) {
        break missingId;
      }

      // Reached only after all four children were found, and it stores the nested binding instead
      // of the raw View.
      return new ItemPageAdvertImageBinding((ConstraintLayout) rootView, imageFrame,
          binding_componentAdvertLabel, imageFront, imageLazy);
    }
    // The message uses the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
