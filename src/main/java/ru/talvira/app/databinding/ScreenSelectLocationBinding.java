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
 * Holds the views of layout j6, with two separate loading widgets and one included toolbar exposed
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; passing true would hand bind the
    // parent.
    View root = inflater.inflate(R.layout.j6, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.O3;
      // The toolbar comes first, so a missing toolbar is reported before any other missing view.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      WidgetCollapsibleSearchToolbarBinding toolbarBinding = WidgetCollapsibleSearchToolbarBinding.bind(toolbarView);

      id = R.id.f4;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.t6;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.u6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.n9;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The first loading binding wraps only the n9 subtree.
      WidgetLoadingBinding loadingBinding = WidgetLoadingBinding.bind(loadingView);

      id = R.id.Ia;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.eh;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.fh;
      View secondLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingView == null) {
        break missingId;
      }
      // A second, independent binding of the same class over the fh subtree. Showing or hiding one
      // does not touch the other's views.
      WidgetLoadingBinding secondLoadingBinding = WidgetLoadingBinding.bind(secondLoadingView);

      // In other layouts hk holds the button row; here it is xi. Ids are not shared meaningfully
      // between bindings.
      id = R.id.xi;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root of another class throws
      // ClassCastException rather than the missing-view message.
      return new ScreenSelectLocationBinding((CoordinatorLayout) rootView, toolbarBinding,
          refreshLayout, iconImage, titleText, subtitleText, loadingBinding, contentLayout,
          locationsList, secondLoadingBinding, buttonLayout);
    }
    // Names only the first missing id; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
