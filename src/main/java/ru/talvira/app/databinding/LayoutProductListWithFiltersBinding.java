/*
 * Wraps the CoordinatorLayout inflated from R.layout.o4 and gives typed references to its product
 * list, swipe refresh, app bar and container, plus three nested child bindings: noFilterResult,
 * filterSortControls and loading. Callers can call inflate, which builds the view tree and hands
 * it to bind, or they can call bind directly on a tree they already hold. bind resolves every
 * required view once, and the private constructor stores them in final fields, so the references
 * never change after construction. If any required view is missing, bind throws instead of
 * returning a partial binding.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class LayoutProductListWithFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is a nested binding built by its own bind on the view with id R.id.l6, so its inner views
   * are resolved in the same pass as this class's views.
   */
  @NonNull
  public final ItemSearchScreenNoFilterResultBinding noFilterResult;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WidgetFilterSortControlsBinding filterSortControls;

  @NonNull
  public final WidgetLoadingBinding loading;

  private LayoutProductListWithFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView productList,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ItemSearchScreenNoFilterResultBinding noFilterResult,
      @NonNull AppBarLayout appBar, @NonNull WidgetFilterSortControlsBinding filterSortControls,
      @NonNull WidgetLoadingBinding loading) {
    this.rootView = rootView;
    this.container = container;
    this.productList = productList;
    this.swipeRefresh = swipeRefresh;
    this.noFilterResult = noFilterResult;
    this.appBar = appBar;
    this.filterSortControls = filterSortControls;
    this.loading = loading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListWithFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListWithFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.o4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListWithFiltersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The lookups run in a fixed order and the first missing id wins. For example, if both R.id.e4
    // and R.id.f4 are absent, the message names only e4.
    missingId: {
      id = R.id.e4;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.f4;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.l6;
      View noFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (noFilterResult == null) {
        break missingId;
      }
      // Because the nested bind is called here, a view missing inside that child layout throws
      // from the nested bind before the later ids in this block are checked.
      ItemSearchScreenNoFilterResultBinding binding_noFilterResult = ItemSearchScreenNoFilterResultBinding.bind(noFilterResult);

      id = R.id.V7;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.W7;
      View filterSortControls = ViewBindings.findChildViewById(rootView, id);
      if (filterSortControls == null) {
        break missingId;
      }
      WidgetFilterSortControlsBinding binding_filterSortControls = WidgetFilterSortControlsBinding.bind(filterSortControls);

      id = R.id.k9;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      id = R.id.ik;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutProductListWithFiltersBinding((CoordinatorLayout) rootView, container,
          productList, swipeRefresh, binding_noFilterResult, appBar, binding_filterSortControls,
          binding_loading);
    }
    // This is reached only through break, when id still holds the id that failed; its resource
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
