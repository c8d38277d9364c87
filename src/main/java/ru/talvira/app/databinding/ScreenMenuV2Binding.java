/*
 * Holds typed references to the views of the screen_menu_v2 layout, so callers can reach them
 * without repeated id lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a root that is
 * already inflated. bind resolves every view by its R.id value in a fixed order. Only when all of
 * them are present does it call the private constructor, which just stores them in final fields.
 * The first absent view stops binding with a NullPointerException that names its id, so a partly
 * filled instance never exists.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for screen_menu_v2: the menu tab: signed-in and signed-out states, their lists and headers.
 */
public final class ScreenMenuV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. Unlike the other fields it is not looked up by id: it is the view
   * handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout authorizedState;
  @NonNull
  public final android.widget.LinearLayout unauthorizedState;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  /**
   * Bound from R.id.menu_app_bar. Several fields drop the menu_ prefix of their id, so find the
   * view in the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout unauthorizedAppBar;
  @NonNull
  public final ru.talvira.app.ui.CollapsibleToolbar collapsingToolbar;
  @NonNull
  public final ru.talvira.app.ui.CollapsibleToolbar secondToolbar;
  @NonNull
  public final android.widget.LinearLayout profileLayout;
  @NonNull
  public final android.widget.LinearLayout secondLayout;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.FrameLayout frameContainer;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.ImageView logoImage;
  @NonNull
  public final android.widget.TextView ordersCount;
  @NonNull
  public final android.widget.LinearLayout menuLayout;
  @NonNull
  public final android.widget.LinearLayout authorizedBlock;
  @NonNull
  public final android.widget.TextView utekacoinAmount;
  @NonNull
  public final android.widget.TextView utekacoinHint;
  @NonNull
  public final android.widget.LinearLayout cardLayout;
  @NonNull
  public final android.widget.ImageView arrowImage;
  @NonNull
  public final android.widget.TextView priceText;
  @NonNull
  public final android.widget.LinearLayout footerLayout;
  /**
   * Bound from R.id.menu_recycler_view. listView below is also a RecyclerView, bound from
   * R.id.menu_list_view, so only their ids tell the two apart.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;
  /**
   * Binding object for the view under R.id.menu_loading_widget, not the view itself. The widget's
   * own views are reached through this binding's fields.
   */
  @NonNull
  public final WidgetLoadingBinding loadingWidget;

  private ScreenMenuV2Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout authorizedState, @NonNull android.widget.LinearLayout unauthorizedState, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull com.google.android.material.appbar.AppBarLayout unauthorizedAppBar, @NonNull ru.talvira.app.ui.CollapsibleToolbar collapsingToolbar, @NonNull ru.talvira.app.ui.CollapsibleToolbar secondToolbar, @NonNull android.widget.LinearLayout profileLayout, @NonNull android.widget.LinearLayout secondLayout, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.FrameLayout frameContainer, @NonNull android.widget.TextView titleText, @NonNull android.widget.ImageView logoImage, @NonNull android.widget.TextView ordersCount, @NonNull android.widget.LinearLayout menuLayout, @NonNull android.widget.LinearLayout authorizedBlock, @NonNull android.widget.TextView utekacoinAmount, @NonNull android.widget.TextView utekacoinHint, @NonNull android.widget.LinearLayout cardLayout, @NonNull android.widget.ImageView arrowImage, @NonNull android.widget.TextView priceText, @NonNull android.widget.LinearLayout footerLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView listView, @NonNull WidgetLoadingBinding loadingWidget) {
    this.rootView = rootView;
    this.authorizedState = authorizedState;
    this.unauthorizedState = unauthorizedState;
    this.refreshLayout = refreshLayout;
    this.appBar = appBar;
    this.unauthorizedAppBar = unauthorizedAppBar;
    this.collapsingToolbar = collapsingToolbar;
    this.secondToolbar = secondToolbar;
    this.profileLayout = profileLayout;
    this.secondLayout = secondLayout;
    this.subtitleText = subtitleText;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.ordersCount = ordersCount;
    this.menuLayout = menuLayout;
    this.authorizedBlock = authorizedBlock;
    this.utekacoinAmount = utekacoinAmount;
    this.utekacoinHint = utekacoinHint;
    this.cardLayout = cardLayout;
    this.arrowImage = arrowImage;
    this.priceText = priceText;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.listView = listView;
    this.loadingWidget = loadingWidget;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the same object that was
   * passed to bind as the root.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until the
   * root is placed in a container.
   */
  @NonNull
  public static ScreenMenuV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMenuV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. With true, inflate
    // would return parent instead of the layout root, and bind would then search and cast the
    // wrong view. parent is still passed so the root's LayoutParams are built for that container.
    View root = inflater.inflate(R.layout.screen_menu_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMenuV2Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below. A successful run never
    // reaches that path, because the block ends in a return.
    missingId: {
      id = R.id.authorized_state;
      // findChildViewById searches beneath the root. The result is cast to the declared type on
      // assignment, so an id that names a view of another class raises ClassCastException instead
      // of yielding null.
      android.widget.LinearLayout authorizedState = ViewBindings.findChildViewById(rootView, id);
      if (authorizedState == null) {
        break missingId;
      }
      id = R.id.unauthorized_state;
      android.widget.LinearLayout unauthorizedState = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedState == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.menu_app_bar;
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.unauthorized_app_bar;
      com.google.android.material.appbar.AppBarLayout unauthorizedAppBar = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedAppBar == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      ru.talvira.app.ui.CollapsibleToolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.menu_second_toolbar;
      ru.talvira.app.ui.CollapsibleToolbar secondToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondToolbar == null) {
        break missingId;
      }
      id = R.id.profile_layout;
      android.widget.LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }
      id = R.id.menu_second_layout;
      android.widget.LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.menu_subtitle_text;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.frame_container;
      android.widget.FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.menu_title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.logo_image;
      android.widget.ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.orders_count;
      android.widget.TextView ordersCount = ViewBindings.findChildViewById(rootView, id);
      if (ordersCount == null) {
        break missingId;
      }
      id = R.id.menu_layout;
      android.widget.LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }
      id = R.id.authorized_block;
      android.widget.LinearLayout authorizedBlock = ViewBindings.findChildViewById(rootView, id);
      if (authorizedBlock == null) {
        break missingId;
      }
      id = R.id.utekacoin_amount;
      android.widget.TextView utekacoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (utekacoinAmount == null) {
        break missingId;
      }
      id = R.id.utekacoin_hint;
      android.widget.TextView utekacoinHint = ViewBindings.findChildViewById(rootView, id);
      if (utekacoinHint == null) {
        break missingId;
      }
      id = R.id.card_layout;
      android.widget.LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      id = R.id.menu_arrow_image;
      android.widget.ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }
      id = R.id.menu_price_text;
      android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      android.widget.LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.menu_recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.menu_list_view;
      androidx.recyclerview.widget.RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.menu_loading_widget;
      // The included loading widget is fetched as a plain View and then wrapped by
      // WidgetLoadingBinding.bind on its own. This null check therefore covers only the include's
      // root view.
      View loadingWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidgetView == null) {
        break missingId;
      }
      WidgetLoadingBinding loadingWidget = WidgetLoadingBinding.bind(loadingWidgetView);
      // Constructor arguments follow field order, not lookup order. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ScreenMenuV2Binding((android.widget.LinearLayout) rootView, authorizedState, unauthorizedState, refreshLayout, appBar, unauthorizedAppBar, collapsingToolbar, secondToolbar, profileLayout, secondLayout, subtitleText, frameContainer, titleText, logoImage, ordersCount, menuLayout, authorizedBlock, utekacoinAmount, utekacoinHint, cardLayout, arrowImage, priceText, footerLayout, recyclerView, listView, loadingWidget);
    }
    // Checks run top to bottom, so only the first missing id is named. For example, if
    // authorized_state and refresh_layout were both absent, the message names authorized_state.
    // getResourceName returns the full package:type/entry form, such as one ending in
    // id/menu_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
