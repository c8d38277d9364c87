/*
 * Holds typed references to the views of the reminder product selection screen: a coordinator root
 * with a collapsible search toolbar, a list, a swipe-refresh container and a loading widget. Both
 * inflate overloads end in bind, and callers that already have the view tree can call bind
 * directly. bind finds every required view by id and throws if any is absent, so a built instance
 * always has all four child fields set.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenReminderProductSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The included toolbar layout is found as a plain View and wrapped by its own binding class, so
   * its inner views are reached through this field.
   */
  @NonNull
  public final WidgetCollapsibleSearchToolbarBinding searchToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WidgetLoadingBinding loading;

  private ScreenReminderProductSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WidgetCollapsibleSearchToolbarBinding searchToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull WidgetLoadingBinding loading) {
    this.rootView = rootView;
    this.searchToolbar = searchToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.loading = loading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReminderProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReminderProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params, and
    // attaching happens in the step below. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.screen_reminder_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReminderProductSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found. For example, a layout without recycler_view leaves id at R.id.recycler_view.
    missingId: {
      id = R.id.search_toolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      WidgetCollapsibleSearchToolbarBinding binding_searchToolbar = WidgetCollapsibleSearchToolbarBinding.bind(searchToolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      // The root is cast without a check, so a root that is not a CoordinatorLayout fails here
      // with ClassCastException even when every child was found.
      return new ScreenReminderProductSelectBinding((CoordinatorLayout) rootView,
          binding_searchToolbar, recyclerView, swipeRefresh, binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
