/*
 * Binds a ConstraintLayout block from R.layout.b4 with an ImageView and three TextViews. Both
 * inflate overloads end in bind, which finds each child by id beneath the root. It returns a
 * binding with every reference set, or throws naming the first id not found. It shares the r8, Sj
 * and Yj ids with the no-filter result binding but looks up a8 first instead of Wh.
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

public final class ItemSearchScreenNoSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zeroResultsHint;

  private ItemSearchScreenNoSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ImageView image, @NonNull TextView message,
      @NonNull TextView zeroResultsHint) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.message = message;
    this.zeroResultsHint = zeroResultsHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScreenNoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScreenNoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent for layout parameters only; attachToParent true
    // then adds the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.b4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScreenNoSearchResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that is reported.
    int id;
    // Lookups run a8, r8, Sj, Yj, unlike the constructor order; only the first missing id reaches
    // the message.
    missingId: {
      id = R.id.a8;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.r8;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Sj;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView zeroResultsHint = ViewBindings.findChildViewById(rootView, id);
      if (zeroResultsHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemSearchScreenNoSearchResultBinding((ConstraintLayout) rootView, title, image,
          message, zeroResultsHint);
    }
    // Turns the numeric id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
