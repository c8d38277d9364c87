/*
 * Binds the screen_product_list_with_search_v2 layout. It holds sixteen plain views and three
 * nested bindings, for filter and sort controls, a loading indicator and a search toolbar. Either
 * inflate overload inflates the layout and calls bind; bind may also be called on a tree inflated
 * elsewhere. bind looks up every id in a fixed order, wraps the three included views in their own
 * binding types, and throws at the first id not found. The constructor takes its arguments in an
 * order different from the lookup order, so any added view has to be placed in both lists.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenProductListWithSearchV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A plain CoordinatorLayout nested inside the root, not the nested binding type that the other
   * list screens use under the same id.
   */
  @NonNull
  public final CoordinatorLayout productListWithFilters;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final WidgetFilterSortControlsV2Binding filterSortControls;

  @NonNull
  public final WidgetLoadingV2Binding loadingIndicator;

  @NonNull
  public final RecyclerView productList;

  /**
   * The second AppBarLayout in this layout, separate from appBar; each is found under its own id.
   */
  @NonNull
  public final AppBarLayout searchAppBar;

  /**
   * Nested binding over the view found under R.id.searchToolbar.
   */
  @NonNull
  public final WidgetSearchProductToolbarV2InverseBinding searchToolbar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  /**
   * Here a ConstraintLayout looked up directly, where the older search screen wraps a view under
   * this id in a nested binding.
   */
  @NonNull
  public final ConstraintLayout noSearchResult;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Twenty arguments: the root, then the nineteen public fields in declaration order, which is not
   * the order bind finds them in.
   */
  private ScreenProductListWithSearchV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout productListWithFilters,
      @NonNull TextView counterText, @NonNull TextView emptyText,
      @NonNull WidgetFilterSortControlsV2Binding filterSortControls,
      @NonNull WidgetLoadingV2Binding loadingIndicator, @NonNull RecyclerView productList,
      @NonNull AppBarLayout searchAppBar,
      @NonNull WidgetSearchProductToolbarV2InverseBinding searchToolbar,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerIcon,
      @NonNull TextView headerTitle, @NonNull TextView headerSubtitle,
      @NonNull ConstraintLayout noSearchResult, @NonNull ImageView secondIcon,
      @NonNull TextView secondTitle, @NonNull TextView secondSubtitle,
      @NonNull ConstraintLayout bottomLayout, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.productListWithFilters = productListWithFilters;
    this.counterText = counterText;
    this.emptyText = emptyText;
    this.filterSortControls = filterSortControls;
    this.loadingIndicator = loadingIndicator;
    this.productList = productList;
    this.searchAppBar = searchAppBar;
    this.searchToolbar = searchToolbar;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.noSearchResult = noSearchResult;
    this.secondIcon = secondIcon;
    this.secondTitle = secondTitle;
    this.secondSubtitle = secondSubtitle;
    this.bottomLayout = bottomLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProductListWithSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProductListWithSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root passed to bind is the layout's own root; a
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.screen_product_list_with_search_v2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProductListWithSearchV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up, so a break leaves id on the missing view.
    // productList is checked first and bottomLayout last, so with several views absent, the
    // earliest in this sequence is reported.
    missingId: {
      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.noSearchResult;
      ConstraintLayout noSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResult == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.secondSubtitle;
      TextView secondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = R.id.searchAppBar;
      AppBarLayout searchAppBar = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBar == null) {
        break missingId;
      }

      id = R.id.filterSortControls;
      View filterSortControls = ViewBindings.findChildViewById(rootView, id);
      if (filterSortControls == null) {
        break missingId;
      }
      // The nested binding is built as soon as its host view is found, before the remaining
      // lookups run.
      WidgetFilterSortControlsV2Binding binding_filterSortControls = WidgetFilterSortControlsV2Binding.bind(filterSortControls);

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      WidgetLoadingV2Binding binding_loadingIndicator = WidgetLoadingV2Binding.bind(loadingIndicator);

      id = R.id.productListWithFilters;
      // Looked up by id like any child, so this must be a descendant distinct from the root, even
      // though both are CoordinatorLayouts.
      CoordinatorLayout productListWithFilters = ViewBindings.findChildViewById(rootView, id);
      if (productListWithFilters == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // Built right after the searchToolbar view is found.
      WidgetSearchProductToolbarV2InverseBinding binding_searchToolbar = WidgetSearchProductToolbarV2InverseBinding.bind(searchToolbar);

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ScreenProductListWithSearchV2Binding((CoordinatorLayout) rootView, appBar,
          productListWithFilters, counterText, emptyText, binding_filterSortControls,
          binding_loadingIndicator, productList, searchAppBar, binding_searchToolbar, headerLayout,
          headerIcon, headerTitle, headerSubtitle, noSearchResult, secondIcon, secondTitle,
          secondSubtitle, bottomLayout, swipeRefresh);
    }
    // Gives the missing id's resource name, not its integer, to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
