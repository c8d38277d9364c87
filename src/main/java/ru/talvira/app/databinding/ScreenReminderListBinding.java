/*
 * Binds the screen_reminder_list layout and defines EmptyState, a pair of the empty_state view and
 * its empty_state_message text that the reminder details binding reuses. inflate creates the tree
 * unattached and hands it to bind. bind checks twelve ids in order, wraps the back-button and
 * loader includes in their own bindings, and looks up the empty state through EmptyState.find. A
 * null from any lookup, including find, stops bind with a NullPointerException naming the id that
 * was being tried.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenReminderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding buttonBack;

  @NonNull
  public final SwipeRefreshLayout contentRefresh;

  @NonNull
  public final LayoutProgressLoaderAnimatedBinding loader;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final RecyclerView reminderList;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Built by EmptyState.find rather than a single lookup, so it carries both the container and its
   * message.
   */
  @NonNull
  public final EmptyState emptyState;

  @NonNull
  public final TextView contentHeader;

  /**
   * Kept as a plain View; bind only requires that scroll_button exists.
   */
  @NonNull
  public final View scrollButton;

  /** The message shown in place of the list (empty_state with its empty_state_message). */
  public static final class EmptyState {
    /**
     * The empty_state view itself, found under the screen root.
     */
    @NonNull
    public final View root;

    /**
     * Found under root, not under the whole screen, so a view with this id elsewhere does not
     * count.
     */
    @NonNull
    public final TextView message;

    /**
     * Package-private, as is find, so code outside this package gets an EmptyState only from a
     * binding that holds one.
     */
    EmptyState(@NonNull View root, @NonNull TextView message) {
      this.root = root;
      this.message = message;
    }

    /** Null when the empty state or its message is missing. */
    @Nullable
    static EmptyState find(@NonNull View rootView) {
      // The screen-level lookup; a missing container ends the search before the message is tried.
      View root = ViewBindings.findChildViewById(rootView, R.id.empty_state);
      if (root == null) {
        return null;
      }
      // Searches only the subtree of the empty_state view: if empty_state exists but its message
      // sits outside it, this yields null and so does find.
      TextView message = ViewBindings.findChildViewById(root, R.id.empty_state_message);
      return message == null ? null : new EmptyState(root, message);
    }
  }

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ScreenReminderListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout actionContainer,
      @NonNull TextView actionButton, @NonNull View actionDivider,
      @NonNull ComponentToolbarButtonStartArrowBackBinding buttonBack,
      @NonNull SwipeRefreshLayout contentRefresh, @NonNull LayoutProgressLoaderAnimatedBinding loader,
      @NonNull FrameLayout loaderContainer, @NonNull RecyclerView reminderList,
      @NonNull FrameLayout toolbarContainer, @NonNull EmptyState emptyState,
      @NonNull TextView contentHeader, @NonNull View scrollButton) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.contentHeader = contentHeader;
    this.scrollButton = scrollButton;
    this.actionContainer = actionContainer;
    this.actionButton = actionButton;
    this.actionDivider = actionDivider;
    this.buttonBack = buttonBack;
    this.contentRefresh = contentRefresh;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.reminderList = reminderList;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout root; parent serves only for
    // layout params here and for addView below.
    View root = inflater.inflate(R.layout.screen_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReminderListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id naming the missing view, and only a full pass
    // returns.
    missingId: {
      id = R.id.action_container;
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }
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
      // Binding for the loader include, created as soon as its view is found.
      LayoutProgressLoaderAnimatedBinding binding_loader = LayoutProgressLoaderAnimatedBinding.bind(loader);
      id = R.id.loader_container;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }
      id = R.id.reminder_list;
      RecyclerView reminderList = ViewBindings.findChildViewById(rootView, id);
      if (reminderList == null) {
        break missingId;
      }
      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Assigned before calling find so the error names empty_state; when only empty_state_message
      // is absent, the message still names empty_state.
      id = R.id.empty_state;
      EmptyState emptyState = EmptyState.find(rootView);
      if (emptyState == null) {
        break missingId;
      }
      // Looked up after the empty state, so with both missing the reported id is empty_state.
      id = R.id.content_header;
      TextView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }
      id = R.id.scroll_button;
      View scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }
      return new ScreenReminderListBinding((ConstraintLayout) rootView, actionContainer, actionButton,
          actionDivider, binding_buttonBack, contentRefresh, binding_loader, loaderContainer, reminderList,
          toolbarContainer, emptyState, contentHeader, scrollButton);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
