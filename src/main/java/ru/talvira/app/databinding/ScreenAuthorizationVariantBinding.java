/*
 * Binds the authorization variant screen layout, whose root is a CoordinatorLayout holding a list,
 * a text view, an app bar and two included layouts. inflate creates the tree and calls bind, which
 * resolves five ids and wraps the toolbar and loading includes in their own binding objects before
 * constructing the instance. The lookup order in bind differs from the field order, and the first
 * missing id is reported in the thrown exception.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

/**
 * Holds the views of layout R.layout.screen_authorization_variant. Fields are non-null once an instance exists, because bind
 * throws first.
 */
public final class ScreenAuthorizationVariantBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding object for the included view found under id toolbar; the app bar itself comes from
   * app_bar_layout.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Binding object for the include found under id loading, not the raw view.
   */
  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind is the only caller and passes every value already checked.
   */
  private ScreenAuthorizationVariantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull AppBarLayout appBarLayout, @NonNull WidgetLoadingBinding loading,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAuthorizationVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAuthorizationVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_authorization_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAuthorizationVariantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The recycler view is checked first, so if both it and the toolbar are missing, the message
    // names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Each include view is wrapped as soon as it is found, before the next id is searched.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      id = R.id.text_view;
      // This uses the same id text_view that other screens bind for their titles.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast requires the root element to be a CoordinatorLayout.
      return new ScreenAuthorizationVariantBinding((CoordinatorLayout) rootView, binding_toolbar,
          appBarLayout, binding_loading, recyclerView, textView);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
