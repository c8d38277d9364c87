/*
 * View binding for a screen. inflate inflates a fixed layout, attaches it to a parent if asked,
 * and passes the root to bind. bind looks up each required child view by id in a fixed order and
 * stops at the first one that is missing, reporting that view's resource name. When every view is
 * found, it wraps the loading-state child in its own LoadingStateBinding and builds the binding.
 * Two of the views are only checked for presence and are not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final LoadingStateBinding loadingState;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final ImageView closeButton;

  public final CoordinatorLayout coordinatorLayout;

  public final EditText searchEditText;

  public final AppBarLayout appBarLayout;

  public static ScreenBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public ScreenBinding(ConstraintLayout root, TextView titleView, TextView subtitleView, ImageView iconView,
      LoadingStateBinding loadingState, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      ImageView closeButton, CoordinatorLayout coordinatorLayout, EditText searchEditText,
      AppBarLayout appBarLayout) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.closeButton = closeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.searchEditText = searchEditText;
    this.appBarLayout = appBarLayout;
  }

  public static ScreenBinding bind(View rootView) {
    int id;
    // Each break jumps past the return to the error report. At that point id still holds the id of
    // the lookup that failed, so the message names the first missing view.
    missingId: {
      id = 2131362120;
      TextView titleView = (TextView) ViewLookup.findChild(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362290;
      TextView subtitleView = (TextView) ViewLookup.findChild(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362713;
      ImageView iconView = (ImageView) ViewLookup.findChild(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362715;
      // This view must exist, but it is not stored in the binding.
      if ((ImageView) ViewLookup.findChild(rootView, id) == null) {
        break missingId;
      }

      id = 2131362770;
      View loadingState = ViewLookup.findChild(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // The child view found here is bound to its own LoadingStateBinding before the remaining
      // lookups run.
      LoadingStateBinding bindingLoadingState = LoadingStateBinding.bind(loadingState);

      id = 2131362803;
      RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362804;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewLookup.findChild(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362960;
      ImageView closeButton = (ImageView) ViewLookup.findChild(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363420;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewLookup.findChild(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131363443;
      EditText searchEditText = (EditText) ViewLookup.findChild(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = 2131363445;
      // As above, this view is only checked for presence.
      if ((ConstraintLayout) ViewLookup.findChild(rootView, id) == null) {
        break missingId;
      }

      id = 2131363652;
      AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChild(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ScreenBinding((ConstraintLayout) rootView, titleView, subtitleView, iconView,
          bindingLoadingState, recyclerView, refreshLayout, closeButton, coordinatorLayout,
          searchEditText, appBarLayout);
    }
    // Reached only through a break. If ErrorReporter.fail returns, bind returns null.
    ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false keeps the returned view as the layout's own root,
    // which bind needs. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131558966, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
