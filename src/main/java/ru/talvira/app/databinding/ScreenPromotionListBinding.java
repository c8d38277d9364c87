/*
 * Binds a promotion-list layout rooted in a CoordinatorLayout to seven required children. Two are
 * nested bindings for included layouts (back button and loading widget). The others are plain
 * views: an overlay view, the list, its swipe-refresh container, a title and an app bar. Both
 * inflate overloads inflate detached and then call bind, which checks each ID in a fixed order,
 * builds the nested bindings along the way and throws on the first one not found.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenPromotionListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Kept as a plain View, so bind puts no type constraint on it beyond being present.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Private, so instances come only from bind once all seven children are found.
   */
  private ScreenPromotionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View overlayView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull WidgetLoadingBinding loadingIndicator, @NonNull TextView titleText,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.toolbarBackButton = toolbarBackButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.loadingIndicator = loadingIndicator;
    this.titleText = titleText;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; attaching is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.screen_promotion_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The overlay is checked first, then the other six views, with id set before each lookup. A null
   * result breaks out of the labelled block with that ID kept. The root must be a
   * CoordinatorLayout for the cast in the constructor call.
   */
  @NonNull
  public static ScreenPromotionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.h1;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.t1;
      View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

      id = R.id.e4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.f4;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.n9;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Uses the original loading binding, the same class as the promotion details screen.
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R.id.Yj;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hk;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      return new ScreenPromotionListBinding((CoordinatorLayout) rootView, overlayView,
          binding_toolbarBackButton, recyclerView, swipeRefresh, binding_loadingIndicator, titleText,
          appBarLayout);
    }
    // id holds the first ID that was missing; for example, if only the overlay is absent, it still
    // holds the overlay's ID. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
