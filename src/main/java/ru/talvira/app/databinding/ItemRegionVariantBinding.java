/*
 * Inflates or wraps the item_region_variant layout and exposes its ConstraintLayout root, a
 * guideline, two text views and an image as final fields. Both inflate overloads end in bind,
 * which resolves the four children in a fixed order and builds the binding only when every lookup
 * succeeds.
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

/**
 * Binds R.layout.item_region_variant. Every field is non-null once an instance exists, because bind throws rather
 * than leave a view unset.
 */
public final class ItemRegionVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView image;

  private ItemRegionVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstText = firstText;
    this.secondText = secondText;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater then returns the
    // inflated view rather than the parent, and bind needs the layout's own root. The parent is
    // still passed so its layout params apply to that root.
    View root = inflater.inflate(R.layout.item_region_variant, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionVariantBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks to the throw below with id still holding the failed id. Example:
    // if both the first text and the image are absent, the first-text check runs earlier, so the
    // message names region_variant_first.
    missingId: {
      id = R.id.region_variant_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.region_variant_first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.region_variant_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.region_variant_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new ItemRegionVariantBinding((ConstraintLayout) rootView, guideline, firstText,
          secondText, image);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
