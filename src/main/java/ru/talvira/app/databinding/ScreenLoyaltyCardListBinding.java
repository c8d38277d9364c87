/*
 * Binds the list screen layout R.layout.n5, whose root is a CoordinatorLayout, to typed view
 * references. inflate creates the tree and bind resolves each required child by id, delegating the
 * back-button and loading-widget includes to their own binding classes. A missing id ends in an
 * exception that names it. Ids are searched only inside the given root, so t1, Yj and hk, also
 * used by the details binding, can mean different views in different layouts.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenLoyaltyCardListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

  /**
   * Argument order matches the lookups in bind; keep the two in step when adding or removing a
   * view.
   */
  private ScreenLoyaltyCardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
      @NonNull RecyclerView recyclerView, @NonNull WidgetLoadingBinding loadingIndicator,
      @NonNull FrameLayout contentFrame, @NonNull TextView messageText,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.toolbarBackButton = toolbarBackButton;
    this.recyclerView = recyclerView;
    this.loadingIndicator = loadingIndicator;
    this.contentFrame = contentFrame;
    this.messageText = messageText;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step that requires a
    // non-null parent, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.n5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyCardListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves the missing one in it. With the
    // order t1, a3, n9, xi, Yj, hk, only the first absent id is reported.
    missingId: {
      id = R.id.t1;
      View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

      id = R.id.a3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.n9;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Resolves the loading widget's own children and can throw for an id missing inside that
      // include.
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R.id.xi;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.hk;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout, otherwise ClassCastException.
      return new ScreenLoyaltyCardListBinding((CoordinatorLayout) rootView,
          binding_toolbarBackButton, recyclerView, binding_loadingIndicator, contentFrame,
          messageText, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
