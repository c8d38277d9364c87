/*
 * Binds the screen_reminder_edit layout: an action button with a divider, a back-button include, a
 * list, a loader include with its FrameLayout container, an edit title and an AppBarLayout toolbar
 * container. inflate builds the tree without attaching, and bind resolves the eight ids in order,
 * wrapping the two includes in their own bindings. Any id that resolves to null stops bind with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenReminderEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under action_button must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView actionButton;

  /**
   * Kept as a plain View; bind checks only that it exists.
   */
  @NonNull
  public final View actionDivider;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding buttonBack;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LayoutProgressLoaderAnimatedBinding loader;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final AppBarLayout toolbarContainer;

  /**
   * Private; reached only from bind once all eight lookups have succeeded.
   */
  private ScreenReminderEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton,
      @NonNull View actionDivider, @NonNull ComponentToolbarButtonStartArrowBackBinding buttonBack,
      @NonNull RecyclerView contentList, @NonNull LayoutProgressLoaderAnimatedBinding loader,
      @NonNull FrameLayout loaderContainer, @NonNull TextView editTitle, @NonNull AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionDivider = actionDivider;
    this.buttonBack = buttonBack;
    this.contentList = contentList;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.editTitle = editTitle;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReminderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReminderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_reminder_edit, parent, false);
    // Attaching is done here and not by the inflater, so root is the inflated layout; a null
    // parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReminderEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other reminder screens, the first lookup is action_button, so that is the id
      // reported when it is absent, even if later views are missing too.
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }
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
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader view found above becomes its own binding before loader_container is looked up.
      LayoutProgressLoaderAnimatedBinding binding_loader = LayoutProgressLoaderAnimatedBinding.bind(loader);
      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }
      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }
      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout, matching getRoot.
      return new ScreenReminderEditBinding((ConstraintLayout) rootView, actionButton, actionDivider,
          binding_buttonBack, contentList, binding_loader, loaderContainer, editTitle, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
