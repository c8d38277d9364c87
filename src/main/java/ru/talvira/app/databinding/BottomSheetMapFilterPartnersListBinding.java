/*
 * Binds layout R.layout.r: a toolbar binding, a RecyclerView and a title TextView under a
 * ConstraintLayout root. contentLayout is the root itself rather than a separate child, so it is
 * the same object getRoot() returns. The inflate overloads build the tree and call bind, which
 * checks G1, Ic and Yj in order and throws on the first id not found.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetMapFilterPartnersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private; instances come only from bind.
   */
  private BottomSheetMapFilterPartnersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapFilterPartnersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapFilterPartnersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root. When attachToParent is
    // set, the addView below attaches the root instead.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapFilterPartnersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out to the throw, with id still holding the id of the failed lookup.
    // If Ic and Yj are both absent, Ic is reported because it is checked first.
    missingId: {
      id = R.id.G1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      // contentLayout needs no lookup, because it is the root cast to ConstraintLayout. id is left
      // unchanged here, and a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.Ic;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed both as rootView and as contentLayout.
      return new BottomSheetMapFilterPartnersListBinding((ConstraintLayout) rootView,
          binding_toolbar, contentLayout, recyclerView, titleText);
    }
    // The failed id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
