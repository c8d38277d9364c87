/*
 * Holds typed references to the views of one rating-block layout: a ConstraintLayout root, four
 * nested rating-element bindings, a divider, a Flow and two text views. Both inflate overloads
 * build the view tree and end in bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up each required view in a fixed order and throws on the first one that is absent, so
 * it never returns a partly filled binding.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * The constructor is private and bind is the only caller, so every instance comes from a lookup
 * that succeeded; all fields are final and keep pointing at the same views.
 */
public final class WidgetPharmacyRatingBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each rating element is its own binding, built by WidgetRatingElementBinding.bind on the child
   * found for its id, so its icon, value and label are reached through this field.
   */
  @NonNull
  public final WidgetRatingElementBinding ratingElement1;

  @NonNull
  public final WidgetRatingElementBinding ratingElement2;

  @NonNull
  public final WidgetRatingElementBinding ratingElement3;

  @NonNull
  public final WidgetRatingElementBinding ratingElement4;

  @NonNull
  public final View divider;

  @NonNull
  public final Flow ratingFlow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private WidgetPharmacyRatingBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetRatingElementBinding ratingElement1,
      @NonNull WidgetRatingElementBinding ratingElement2,
      @NonNull WidgetRatingElementBinding ratingElement3,
      @NonNull WidgetRatingElementBinding ratingElement4, @NonNull View divider,
      @NonNull Flow ratingFlow, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.ratingElement1 = ratingElement1;
    this.ratingElement2 = ratingElement2;
    this.ratingElement3 = ratingElement3;
    this.ratingElement4 = ratingElement4;
    this.divider = divider;
    this.ratingFlow = ratingFlow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the view that was passed to bind; when inflate ran without attaching, the caller must
   * add this view to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static WidgetPharmacyRatingBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPharmacyRatingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than the parent, which bind
    // needs; the parent, when given, still supplies layout params, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.widget_pharmacy_rating_block, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPharmacyRatingBlockBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup it still holds the id that was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; only a run in which all eight lookups succeed reaches the constructor.
    missingId: {
      id = R.id.Fg;
      View ratingElement1;
      ratingElement1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingElement1 == null) {
        break missingId;
      }
      // The nested bind runs before the later outer lookups, so a view missing inside the first
      // element throws from WidgetRatingElementBinding.bind and names that inner id, even if the
      // divider is missing as well.
      WidgetRatingElementBinding binding_ratingElement1 = WidgetRatingElementBinding.bind(ratingElement1);

      id = R.id.Gg;
      View ratingElement2;
      ratingElement2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingElement2 == null) {
        break missingId;
      }
      WidgetRatingElementBinding binding_ratingElement2 = WidgetRatingElementBinding.bind(ratingElement2);

      id = R.id.Hg;
      View ratingElement3;
      ratingElement3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingElement3 == null) {
        break missingId;
      }
      WidgetRatingElementBinding binding_ratingElement3 = WidgetRatingElementBinding.bind(ratingElement3);

      id = R.id.Ig;
      View ratingElement4;
      ratingElement4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingElement4 == null) {
        break missingId;
      }
      WidgetRatingElementBinding binding_ratingElement4 = WidgetRatingElementBinding.bind(ratingElement4);

      id = R.id.cj;
      // divider is kept as a plain View, so no cast can fail for it.
      View divider;
      divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vk;
      Flow ratingFlow;
      // A view with this id that is not a Flow makes this cast throw ClassCastException instead of
      // the missing-view exception.
      ratingFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (ratingFlow == null) {
        break missingId;
      }

      id = R.id.wk;
      TextView titleText;
      titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yk;
      TextView subtitleText;
      subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new WidgetPharmacyRatingBlockBinding((ConstraintLayout) rootView, binding_ratingElement1,
          binding_ratingElement2, binding_ratingElement3, binding_ratingElement4, divider,
          ratingFlow, titleText, subtitleText);
    }
    // getResourceName turns the int id into its full package, type and entry name, which is the
    // text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
