/*
 * Binds layout R.layout.screen_select_location, a CoordinatorLayout screen with a collapsible
 * search toolbar include, a swipe-refresh container, an icon with title and subtitle, a content
 * ConstraintLayout, a list and a button row. bind resolves ten ids in order and turns the toolbar
 * and both loading subtrees into nested bindings. It then passes everything to the private
 * constructor, which only stores the references. A binding exists only when every id was found.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Holds the views of layout screen_select_location, with two separate loading widgets and one included toolbar exposed
 * as nested bindings.
 */
public final class ScreenSelectLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WidgetCollapsibleSearchToolbarBinding toolbarBinding;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bound from select_location_loading, the first of the two loading subtrees.
   */
  @NonNull
  public final WidgetLoadingBinding loadingBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final WidgetLoadingBinding secondLoadingBinding;

  @NonNull
  public final LinearLayout buttonLayout;

  private ScreenSelectLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WidgetCollapsibleSearchToolbarBinding toolbarBinding,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull WidgetLoadingBinding loadingBinding, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView locationsList,
      @NonNull WidgetLoadingBinding secondLoadingBinding,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.refreshLayout = refreshLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loadingBinding = loadingBinding;
    this.contentLayout = contentLayout;
    this.locationsList = locationsList;
    this.secondLoadingBinding = secondLoadingBinding;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached by the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.select_location_toolbar;
      // The toolbar include is looked up first, so its nested bind runs before any other id is
      // checked. An exception from it ends bind before select_location_refresh is reached.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      WidgetCollapsibleSearchToolbarBinding toolbarBinding = WidgetCollapsibleSearchToolbarBinding.bind(toolbarView);

      id = R.id.select_location_refresh;
      // Typed lookup; a view of another class at select_location_refresh throws ClassCastException
      // on this assignment instead of taking the missing-id path.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_location_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.select_location_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.select_location_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.select_location_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The first loading binding wraps only the select_location_loading subtree.
      WidgetLoadingBinding loadingBinding = WidgetLoadingBinding.bind(loadingView);

      id = R.id.select_location_content;
      // select_location_content and select_location_list are each searched from the root, not from
      // one another. Both must exist somewhere under the root.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.select_location_list;
      // The list is stored as found. Adapter and layout manager are not set here, so whoever uses
      // the binding must set them.
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.select_location_search_loading;
      View secondLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingView == null) {
        break missingId;
      }
      // A second, independent binding of the same class over the select_location_search_loading subtree. Showing or hiding one
      // does not touch the other's views.
      WidgetLoadingBinding secondLoadingBinding = WidgetLoadingBinding.bind(secondLoadingView);

      // In other layouts another id holds the button row; here it is select_location_buttons. Ids are not shared meaningfully
      // between bindings.
      id = R.id.select_location_buttons;
      // Checked last. If both select_location_search_loading and select_location_buttons are
      // missing, the exception names select_location_search_loading.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and happens only after all ten lookups and the
      // three nested binds succeed.
      return new ScreenSelectLocationBinding((CoordinatorLayout) rootView, toolbarBinding,
          refreshLayout, iconImage, titleText, subtitleText, loadingBinding, contentLayout,
          locationsList, secondLoadingBinding, buttonLayout);
    }
    // Example: with the toolbar, refresh and icon ids present but select_location_title absent, id
    // is R.id.select_location_title and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
