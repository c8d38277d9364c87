/*
 * Exposes two ImageViews and a TextView from a ConstraintLayout item layout, all required. Each
 * inflate overload inflates without attaching, optionally adds the root to parent, then calls
 * bind. bind looks up extra_info_first_image, extra_info_second_image and extra_info_text in that
 * order, throws naming the first one not found, and otherwise builds a holder of final references
 * whose getRoot is the inflated root.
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

public final class ItemOrderDetailBlockExtraInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id extra_info_first_image.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Holds the view with id extra_info_second_image.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Holds the view with id extra_info_text.
   */
  @NonNull
  public final TextView text;

  private ItemOrderDetailBlockExtraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBlockExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBlockExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value the item root, so bind finds the children under it
    // instead of under parent.
    View root = inflater.inflate(R.layout.item_order_detail_block_extra_info, parent, false);
    // With this flag set, parent must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBlockExtraInfoBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Checked first: if every child is missing, the error names extra_info_first_image.
      id = R.id.extra_info_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.extra_info_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.extra_info_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemOrderDetailBlockExtraInfoBinding((ConstraintLayout) rootView, firstImage,
          secondImage, text);
    }
    // id holds the id whose lookup returned null, e.g. extra_info_text if both images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
