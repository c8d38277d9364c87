/*
 * Gives typed access to the views of the screen_content_list_with_search_toolbar layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds each required child by ID, wraps the three included sub-layouts in
 * their own binding objects, and only then calls the private constructor. It stops at the first ID
 * it cannot find and throws, so it never returns a partly filled binding.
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

public final class ScreenContentListWithSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A binding object rather than a view: bind creates it by calling that sub-layout's own bind on
   * the included root, and the inner views are reached through its fields.
   */
  @NonNull
  public final ItemSearchScreenNoSearchResultBinding noResultsBinding;

  @NonNull
  public final WidgetLoadingBinding loadingBinding;

  @NonNull
  public final WidgetSearchProductToolbarAppbarlayoutInverseBinding searchToolbarBinding;

  private ScreenContentListWithSearchToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView contentList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ItemSearchScreenNoSearchResultBinding noResultsBinding,
      @NonNull WidgetLoadingBinding loadingBinding,
      @NonNull WidgetSearchProductToolbarAppbarlayoutInverseBinding searchToolbarBinding) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.noResultsBinding = noResultsBinding;
    this.loadingBinding = loadingBinding;
    this.searchToolbarBinding = searchToolbarBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenContentListWithSearchToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenContentListWithSearchToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflate returns the parent
    // when it attaches. Attaching by hand below means bind always receives the layout's own root,
    // while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.screen_content_list_with_search_toolbar, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContentListWithSearchToolbarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed; each step sets id before searching for that reason.
    int id;
    missingId: {
      id = R.id.e4;
      // findChildViewById walks the descendants of rootView but not rootView itself, and returns
      // the first match in child order.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.f4;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.r6;
      View noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }
      ItemSearchScreenNoSearchResultBinding noResultsBinding = ItemSearchScreenNoSearchResultBinding.bind(noResultsView);

      id = R.id.n9;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      WidgetLoadingBinding loadingBinding = WidgetLoadingBinding.bind(loadingView);

      id = R.id.hk;
      View searchToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarView == null) {
        break missingId;
      }
      WidgetSearchProductToolbarAppbarlayoutInverseBinding searchToolbarBinding = WidgetSearchProductToolbarAppbarlayoutInverseBinding.bind(searchToolbarView);

      return new ScreenContentListWithSearchToolbarBinding((CoordinatorLayout) rootView, contentList,
          refreshLayout, noResultsBinding, loadingBinding, searchToolbarBinding);
    }
    // Example: if R.id.e4 is found but R.id.f4 is not, id equals R.id.f4 here, and the message
    // ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
