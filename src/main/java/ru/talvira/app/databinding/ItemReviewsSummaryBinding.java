/*
 * Holds typed references to a ConstraintLayout root, two TextViews and a RatingBarSvg from one
 * inflated layout. Both inflate overloads end in the three-argument one, which inflates
 * R.layout.T3 and passes the root to bind. bind finds each child by id and builds the binding only
 * when all three exist; otherwise it throws. The fields are final and set once, so a binding
 * always refers to the hierarchy it was made from.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemReviewsSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reviewsText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RatingBarSvg summaryViews;

  private ItemReviewsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reviewsText, @NonNull TextView summaryText,
      @NonNull RatingBarSvg summaryViews) {
    this.rootView = rootView;
    this.reviewsText = reviewsText;
    this.summaryText = summaryText;
    this.summaryViews = summaryViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent, if given, only supplies layout parameters; the view is
    // attached below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.T3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewsSummaryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that is reported.
    int id;
    // Lookups run in the order s4, Bg, Dg, and the first missing one breaks out, so only that id
    // reaches the exception message.
    missingId: {
      id = R.id.s4;
      TextView reviewsText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsText == null) {
        break missingId;
      }

      id = R.id.Bg;
      RatingBarSvg summaryViews = ViewBindings.findChildViewById(rootView, id);
      if (summaryViews == null) {
        break missingId;
      }

      id = R.id.Dg;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type fails here with
      // a ClassCastException.
      return new ItemReviewsSummaryBinding((ConstraintLayout) rootView, reviewsText, summaryText,
          summaryViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
