/*
 * Binds the ConstraintLayout inflated from R.layout.s4 with the same ids, R.id.x and R.id.m9, and
 * the same field names and types as the binding for R.layout.r4. The two classes are still
 * distinct and share only the ViewBinding interface. inflate builds the tree and calls bind; bind
 * resolves the advert block and its nested binding, then the title, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class LayoutToolbarHeaderWithAdvertV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemHomeScreenAdvertBlockBinding advertBlock;

  @NonNull
  public final TextView title;

  private LayoutToolbarHeaderWithAdvertV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeScreenAdvertBlockBinding advertBlock, @NonNull TextView title) {
    this.rootView = rootView;
    this.advertBlock = advertBlock;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarHeaderWithAdvertV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarHeaderWithAdvertV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.s4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarHeaderWithAdvertV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.x;
      View advertBlock = ViewBindings.findChildViewById(rootView, id);
      if (advertBlock == null) {
        break missingId;
      }
      // Binding the advert block here checks its inner views immediately, so a broken child layout
      // throws before the title lookup.
      ItemHomeScreenAdvertBlockBinding binding_advertBlock = ItemHomeScreenAdvertBlockBinding.bind(advertBlock);

      id = R.id.m9;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new LayoutToolbarHeaderWithAdvertV2Binding((ConstraintLayout) rootView,
          binding_advertBlock, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
