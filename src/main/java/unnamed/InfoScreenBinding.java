/*
 * Binds the info_screen layout of an info page: an app bar with its title, and a pull-to-refresh
 * layout around a scroll view that holds a WebView. It also binds an included error layout and an
 * included loading layout. bind looks up each view by its info_-prefixed id in turn and throws
 * naming the first missing one. The two included layouts are bound as soon as they are found,
 * through InfoErrorBinding.bind and WidgetLoadingBinding.bind. The screen then reaches their inner
 * views through these nested bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for info_screen: an info page (licence, privacy policy, rules, block reason): title and the loaded text.
 */
public final class InfoScreenBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  @NonNull
  public final androidx.core.widget.NestedScrollView contentView;
  @NonNull
  public final android.webkit.WebView webView;
  /**
   * Binding of the included error layout, built from the view under R.id.info_error_layout.
   */
  @NonNull
  public final InfoErrorBinding errorLayout;
  /**
   * Binding of the included loading layout, built from the view under R.id.info_loading_layout.
   */
  @NonNull
  public final ru.talvira.app.databinding.WidgetLoadingBinding loadingLayout;

  private InfoScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull android.widget.TextView titleText, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull androidx.core.widget.NestedScrollView contentView, @NonNull android.webkit.WebView webView, @NonNull InfoErrorBinding errorLayout, @NonNull ru.talvira.app.databinding.WidgetLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.contentView = contentView;
    this.webView = webView;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root gets parent's layout params before it
    // is added below, if at all.
    View root = inflater.inflate(R.layout.info_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoScreenBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.info_app_bar;
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.info_title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.info_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.info_content_view;
      androidx.core.widget.NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.info_web_view;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.info_error_layout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      // Binding the error layout here can throw on its own. If info_error_layout is present but
      // its text is missing, the error names info_error_text rather than an id of this screen.
      InfoErrorBinding errorLayout = InfoErrorBinding.bind(errorLayoutView);
      id = R.id.info_loading_layout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      ru.talvira.app.databinding.WidgetLoadingBinding loadingLayout = ru.talvira.app.databinding.WidgetLoadingBinding.bind(loadingLayoutView);
      // The root is cast to LinearLayout; another root type throws a ClassCastException here.
      return new InfoScreenBinding((android.widget.LinearLayout) rootView, appBar, titleText, refreshLayout, contentView, webView, errorLayout, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
