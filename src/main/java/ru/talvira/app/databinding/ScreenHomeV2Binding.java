/*
 * Binds the second-version home screen layout, R.layout.screen_home_v2, to thirteen typed fields,
 * including a WebView, a swipe-refresh list, a search field and a loading widget. inflate builds
 * the view tree and calls bind. bind finds each required view by ID, in a fixed order, and passes
 * them to the private constructor. The first ID that cannot be found stops the bind with a
 * NullPointerException naming that ID.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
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

public final class ScreenHomeV2Binding implements ViewBinding {
  /**
   * Exposed through getRoot and filled by casting the view passed to bind, which must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Typed as the platform WebView, so a view of any other class at R.id.web_view fails the cast in
   * bind.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * The included loading widget's own binding, built from the view at R.id.loading_state.
   */
  @NonNull
  public final WidgetLoadingBinding loadingState;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as plain EditText, so any EditText subclass at R.id.search_input is accepted.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Bound to R.id.toolbar, which this layout must give to an AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  private ScreenHomeV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageLogo,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull WebView webView,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull WidgetLoadingBinding loadingState, @NonNull RecyclerView recyclerList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull EditText searchInput, @NonNull ConstraintLayout layoutSearch,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.webView = webView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.loadingState = loadingState;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.coordinator = coordinator;
    this.searchInput = searchInput;
    this.layoutSearch = layoutSearch;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container LayoutParams until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_home_v2, parent, false);
    // A true value requires a non-null parent, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenHomeV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits this block with id left at the failed lookup, so the code after it names
    // that ID.
    missingId: {
      id = R.id.image_logo;
      // findChildViewById searches beneath rootView and returns null if rootView has no children
      // to search. The first lookup then fails and R.id.image_logo gets reported.
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.home_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.loading_state;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the remaining IDs are
      // checked.
      WidgetLoadingBinding binding_loadingState = WidgetLoadingBinding.bind(loadingState);

      id = R.id.home_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all thirteen lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ScreenHomeV2Binding((ConstraintLayout) rootView, imageLogo, textTitle,
          textSubtitle, webView, imageFirst, imageSecond, binding_loadingState, recyclerList,
          refreshLayout, coordinator, searchInput, layoutSearch, appBar);
    }
    // Resource names give the package, type and entry, which points straight to the layout ID that
    // needs restoring.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
