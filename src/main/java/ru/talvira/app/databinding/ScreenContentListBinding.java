/*
 * Binds the screen_content_list layout, rooted in a CoordinatorLayout, to typed fields for a
 * refreshable list screen with an app bar, empty-state text and loading widget. inflate hands the
 * inflated root to bind, which looks up seven children by the ids h1, t1, d4, f4, n9, Yj and hk
 * and wraps the t1 and n9 views in nested bindings. The object is built only after all lookups
 * succeed.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenContentListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the plain view found under R.id.h1 in bind, whatever its type.
   */
  @NonNull
  public final View toolbar;

  /**
   * Nested binding built from the view under R.id.t1.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding backButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppBarLayout appBar;

  private ScreenContentListBinding(@NonNull CoordinatorLayout rootView, @NonNull View toolbar,
      @NonNull ComponentToolbarButtonStartArrowBackBinding backButton,
      @NonNull RecyclerView contentList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull WidgetLoadingBinding loading, @NonNull TextView emptyText,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.contentList = contentList;
    this.swipeRefresh = swipeRefresh;
    this.loading = loading;
    this.emptyText = emptyText;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.screen_content_list, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContentListBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by name.
    int id;
    // A break goes straight to the throw with id left at the failing lookup; for example, if only
    // the empty text is missing, id is R.id.Yj.
    missingId: {
      id = R.id.h1;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.t1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.d4;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.f4;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.n9;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      id = R.id.Yj;
      // Declaring the local as TextView casts the found view, so a view of another type under
      // R.id.Yj throws ClassCastException.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.hk;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The constructor takes the R.id.h1 view in its toolbar position and the R.id.t1 binding in
      // its backButton position, so those are the fields they end up in.
      return new ScreenContentListBinding((CoordinatorLayout) rootView, headerView, binding_toolbar,
          contentList, swipeRefresh, binding_loading, emptyText, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
