/*
 * Binds a ConstraintLayout item layout with an icon, four TextViews and a Flow helper, all six
 * required. Inflation goes through the three-argument inflate, which inflates without attaching,
 * optionally adds the root to parent and calls bind. bind walks the ids in a fixed order, stops at
 * the first missing one and throws naming it; otherwise it builds a holder of final references.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockCourierInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Holds the view with id courier_first_text.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Flow is a ConstraintLayout virtual layout helper that arranges the views it references; it is
   * bound like any other required child, from id courier_flow.
   */
  @NonNull
  public final Flow flow;

  /**
   * Holds the view with id courier_second_text.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Holds the view with id courier_third_text.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Holds the view with id courier_fourth_text.
   */
  @NonNull
  public final TextView fourthText;

  private ItemOrderDetailBlockCourierInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView firstText, @NonNull Flow flow,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstText = firstText;
    this.flow = flow;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBlockCourierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBlockCourierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the item root so bind looks up the courier views
    // under it.
    View root = inflater.inflate(R.layout.item_order_detail_block_courier_info, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBlockCourierInfoBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The lookup order is icon, courier_first_text, courier_flow, then the remaining three
      // texts, so with courier_flow and courier_fourth_text both absent the error names
      // courier_flow.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.courier_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.courier_flow;
      // A Flow sits in the view tree like other children, so it is found by the same lookup and
      // counts as missing if absent.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.courier_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.courier_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.courier_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Constructor order matches the fields, not the ids; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemOrderDetailBlockCourierInfoBinding((ConstraintLayout) rootView, icon,
          firstText, flow, secondText, thirdText, fourthText);
    }
    // id holds the id whose lookup returned null, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
