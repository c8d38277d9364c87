/*
 * Binds a ConstraintLayout item layout with two TextViews laid out against a Guideline, all three
 * required. Inflation never attaches through the inflater, optionally adds the root to parent by
 * hand, then hands it to bind. bind checks the children in a fixed order, stops at the first
 * absent one and throws naming it; on success it returns a holder of final references whose
 * getRoot is the inflated root.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockAlreadyReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id already_received_text.
   */
  @NonNull
  public final TextView firstText;

  /**
   * A Guideline is a zero-size positioning helper, yet it is still required here: a layout without
   * R.id.guideline fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Holds the view with id already_received_info.
   */
  @NonNull
  public final TextView secondText;

  private ItemOrderDetailBlockAlreadyReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull Guideline guideline, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.guideline = guideline;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBlockAlreadyReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBlockAlreadyReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the item root rather than parent, so bind
    // searches inside the right tree.
    View root = inflater.inflate(R.layout.item_order_detail_block_already_received, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBlockAlreadyReceivedBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.already_received_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Checked between the two texts, so a layout missing both the guideline and
      // already_received_info reports the guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.already_received_info;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all three children were found.
      return new ItemOrderDetailBlockAlreadyReceivedBinding((ConstraintLayout) rootView, firstText,
          guideline, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
