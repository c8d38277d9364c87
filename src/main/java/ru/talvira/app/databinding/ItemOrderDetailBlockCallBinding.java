/*
 * Exposes an icon and three TextViews from a ConstraintLayout item layout. Either inflate overload
 * inflates without attaching, optionally adds the root to parent, then calls bind. bind requires
 * all four children in the order icon, call_first_text, call_second_text, call_third_text and
 * throws on the first one absent, naming its resource; otherwise it returns an immutable holder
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

public final class ItemOrderDetailBlockCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id icon, an id shared with other item layouts in this package.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Holds the view with id call_first_text.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Holds the view with id call_second_text.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Holds the view with id call_third_text.
   */
  @NonNull
  public final TextView thirdText;

  private ItemOrderDetailBlockCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBlockCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBlockCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent, so it is always false here and
    // bind gets the item root.
    View root = inflater.inflate(R.layout.item_order_detail_block_call, parent, false);
    // A null parent with this flag set fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBlockCallBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // First in the chain: a layout lacking both icon and the texts reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.call_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.call_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.call_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Only reached with all four children found; the root cast still throws ClassCastException
      // if the top view is not a ConstraintLayout.
      return new ItemOrderDetailBlockCallBinding((ConstraintLayout) rootView, icon, firstText,
          secondText, thirdText);
    }
    // Resolves the id of the failed lookup, e.g. call_second_text if icon and call_first_text were
    // found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
