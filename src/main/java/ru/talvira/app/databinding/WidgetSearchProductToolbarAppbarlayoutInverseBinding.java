/*
 * Binds an AppBarLayout root that contains the inverse search toolbar as a nested binding. bind
 * uses the root itself as the app bar, looks up one child by id, and hands that child to
 * WidgetSearchProductToolbarInverseBinding.bind, which checks the toolbar's own views.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class WidgetSearchProductToolbarAppbarlayoutInverseBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and stores it twice, privately for getRoot
   * and publicly here.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WidgetSearchProductToolbarInverseBinding toolbarBinding;

  private WidgetSearchProductToolbarAppbarlayoutInverseBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull WidgetSearchProductToolbarInverseBinding toolbarBinding) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchProductToolbarAppbarlayoutInverseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchProductToolbarAppbarlayoutInverseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.widget_search_product_toolbar_appbarlayout_inverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchProductToolbarAppbarlayoutInverseBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException rather than the missing-view exception.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.zi;
      View toolbarBinding;
      toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The found child becomes the nested binding's root; that bind casts it to ConstraintLayout
      // and throws if any of its seven required views is missing.
      WidgetSearchProductToolbarInverseBinding binding_toolbarBinding = WidgetSearchProductToolbarInverseBinding.bind(toolbarBinding);

      return new WidgetSearchProductToolbarAppbarlayoutInverseBinding((AppBarLayout) rootView,
          appBarLayout, binding_toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
