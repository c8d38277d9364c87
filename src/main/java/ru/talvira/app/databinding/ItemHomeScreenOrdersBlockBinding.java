/*
 * Binds a block layout whose only required child is a ViewPager2, exposed as ordersPager beside
 * the ConstraintLayout root. inflate builds R.layout.A1 and passes the root to bind, which looks
 * up R.id.rc and throws a NullPointerException naming that resource if it is absent.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.talvira.app.R;

public final class ItemHomeScreenOrdersBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter; the binding only holds the
   * reference.
   */
  @NonNull
  public final ViewPager2 ordersPager;

  private ItemHomeScreenOrdersBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 ordersPager) {
    this.rootView = rootView;
    this.ordersPager = ordersPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenOrdersBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenOrdersBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root that bind
    // can cast; if attaching is requested, addView does it separately.
    View root = inflater.inflate(R.layout.A1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenOrdersBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.rc;
      ViewPager2 ordersPager = ViewBindings.findChildViewById(rootView, id);
      if (ordersPager == null) {
        break missingId;
      }

      return new ItemHomeScreenOrdersBlockBinding((ConstraintLayout) rootView, ordersPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
