/*
 * Binds the screen_reminder_details layout, whose root is a CoordinatorLayout with an AppBarLayout
 * toolbar container. bind follows the same path as the other screen bindings: it looks up each
 * required id in order, gives the back-button and loader includes their own bindings, and throws a
 * NullPointerException at the first absent id. The empty state is found through the EmptyState
 * helper nested in ScreenReminderListBinding. Both screens therefore share its rule that the
 * empty_state view must contain an empty_state_message text view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenReminderDetailsBinding implements ViewBinding {
  /**
   * A CoordinatorLayout here, unlike the ConstraintLayout roots of the neighbouring bindings; bind
   * casts the incoming view to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding buttonBack;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout contentRefresh;

  @NonNull
  public final LayoutProgressLoaderAnimatedBinding loader;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final TextView detailsTitle;

  /**
   * Declared as AppBarLayout, so the view under toolbar_container must be one, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final AppBarLayout toolbarContainer;

  /**
   * Holds both the empty_state view and its message, not a single view; the type belongs to
   * ScreenReminderListBinding.
   */
  @NonNull
  public final ScreenReminderListBinding.EmptyState emptyState;

  /**
   * Private; bind passes only lookups that returned non-null.
   */
  private ScreenReminderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding buttonBack, @NonNull RecyclerView contentList,
      @NonNull SwipeRefreshLayout contentRefresh, @NonNull LayoutProgressLoaderAnimatedBinding loader,
      @NonNull FrameLayout loaderContainer, @NonNull TextView detailsTitle, @NonNull AppBarLayout toolbarContainer,
      @NonNull ScreenReminderListBinding.EmptyState emptyState) {
    this.emptyState = emptyState;
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.contentList = contentList;
    this.contentRefresh = contentRefresh;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.detailsTitle = detailsTitle;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReminderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReminderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching, if asked, is done by addView below, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.screen_reminder_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReminderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_buttonBack = ComponentToolbarButtonStartArrowBackBinding.bind(buttonBack);
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }
      id = R.id.content_refresh;
      SwipeRefreshLayout contentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (contentRefresh == null) {
        break missingId;
      }
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LayoutProgressLoaderAnimatedBinding binding_loader = LayoutProgressLoaderAnimatedBinding.bind(loader);
      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }
      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }
      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Set before the helper call so a failure reports empty_state; when only the inner
      // empty_state_message is absent, the reported name is still empty_state.
      id = R.id.empty_state;
      // find returns null instead of throwing, which lets this block send a missing message down
      // the same NullPointerException path as every other view.
      ScreenReminderListBinding.EmptyState emptyState = ScreenReminderListBinding.EmptyState.find(rootView);
      if (emptyState == null) {
        break missingId;
      }
      return new ScreenReminderDetailsBinding((CoordinatorLayout) rootView, binding_buttonBack, contentList,
          contentRefresh, binding_loader, loaderContainer, detailsTitle, toolbarContainer,
          emptyState);
    }
    // Resolves the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
