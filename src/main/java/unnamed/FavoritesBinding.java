/*
 * Holds the views of favorites_screen: a LinearLayout root containing a status bar view, a tab
 * strip, a progress bar, an auth-required text, an empty-state image, a catalog button and a
 * ViewPager2 for the pages. inflate creates the layout, attaching it to the parent only on
 * request, and bind resolves each of the seven children by id, failing on the first missing one.
 * All fields are final and public, so screen code reads the views straight from the binding.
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
 * Binding for favorites_screen: the Favorites tab (FavoritesScreen): pharmacies and products pages.
 */
public final class FavoritesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  /**
   * Typed as a plain View, so callers can only use View methods on it, such as its size or
   * visibility.
   */
  @NonNull
  public final android.view.View statusBar;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;
  @NonNull
  public final android.widget.ProgressBar progress;
  @NonNull
  public final android.widget.TextView authRequired;
  @NonNull
  public final android.widget.ImageView emptyImage;
  @NonNull
  public final android.widget.Button addFromCatalog;
  /**
   * The pager that hosts the tab pages; it is found last, so a missing earlier view is reported
   * before it.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  private FavoritesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View statusBar, @NonNull com.google.android.material.tabs.TabLayout tabs, @NonNull android.widget.ProgressBar progress, @NonNull android.widget.TextView authRequired, @NonNull android.widget.ImageView emptyImage, @NonNull android.widget.Button addFromCatalog, @NonNull androidx.viewpager2.widget.ViewPager2 pager) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.tabs = tabs;
    this.progress = progress;
    this.authRequired = authRequired;
    this.emptyImage = emptyImage;
    this.addFromCatalog = addFromCatalog;
    this.pager = pager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand keeps the parent's layout
    // parameters while avoiding a second add.
    View root = inflater.inflate(R.layout.favorites_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so the NullPointerException thrown after a break
    // carries the resource name of the first view not found, in the order status bar, tabs,
    // progress, auth text, image, button, pager.
    missingId: {
      id = R.id.favorites_screen_status_bar;
      android.view.View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.favorites_screen_tabs;
      com.google.android.material.tabs.TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.favorites_screen_progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.favorites_screen_auth_required;
      android.widget.TextView authRequired = ViewBindings.findChildViewById(rootView, id);
      if (authRequired == null) {
        break missingId;
      }
      id = R.id.favorites_screen_empty_image;
      android.widget.ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.favorites_screen_add_from_catalog;
      android.widget.Button addFromCatalog = ViewBindings.findChildViewById(rootView, id);
      if (addFromCatalog == null) {
        break missingId;
      }
      id = R.id.favorites_screen_pager;
      androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      return new FavoritesBinding((android.widget.LinearLayout) rootView, statusBar, tabs, progress, authRequired, emptyImage, addFromCatalog, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
