/*
 * Binds layout item_reviews_sort_block: a ConstraintLayout root holding a header view and two
 * TextViews, sortTitle and sort. inflate builds the tree unattached, adds it to parent on request
 * and calls bind. bind finds M0, ci and ij in that order under the root and builds the binding
 * only if all three exist; otherwise it throws with the first missing id's resource name.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemReviewsSortBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * header is kept as a plain View, so the binding places no type requirement on it.
   */
  @NonNull
  public final View header;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final TextView sort;

  private ItemReviewsSortBlockBinding(@NonNull ConstraintLayout rootView, @NonNull View header,
      @NonNull TextView sortTitle, @NonNull TextView sort) {
    this.rootView = rootView;
    this.header = header;
    this.sortTitle = sortTitle;
    this.sort = sort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsSortBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsSortBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reviews_sort_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewsSortBlockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.M0;
      // Any view type is accepted for M0; for ci and ij below, a found view that is not a TextView
      // throws ClassCastException at assignment instead of breaking out.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ci;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.ij;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      return new ItemReviewsSortBlockBinding((ConstraintLayout) rootView, header, sortTitle, sort);
    }
    // Example: if M0 and ci are found but ij is not, id still holds R.id.ij, and that resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
