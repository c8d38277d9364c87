/*
 * Maps the screen_chat layout, rooted in a ConstraintLayout, to typed fields: a message list, an
 * input panel with an EditText and send and attach images, top and bottom panels, an app bar with
 * title, subtitle and status texts, and loading, container and background views. inflate builds
 * the tree and hands its root to bind. bind resolves each id beneath that root and turns the
 * toolbar, more_toolbar and loading views into nested bindings. The object exists only after every
 * lookup has succeeded, so callers can use any field without null checks.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

/**
 * Binding for the chat layout: eighteen required views plus the root. Each field is assigned once
 * and never null. Lookups run in a fixed order, so with several views absent only the first in
 * this order appears in the error.
 */
public final class ScreenChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Nested binding built from the view with id R.id.toolbar; the raw view is not kept.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  /**
   * Nested binding for the view with id R.id.more_toolbar, separate from toolbar above.
   */
  @NonNull
  public final ComponentToolbarButtonEndMoreBinding moreToolbar;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView titleText;

  /**
   * Nested binding over the R.id.loading view, so the loading widget's own children are reached
   * through it.
   */
  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final RelativeLayout inputPanel;

  @NonNull
  public final TextView sendHintText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView attachButton;

  /**
   * Private and unchecked: it only copies references, relying on bind to have found and typed each
   * one.
   */
  private ScreenChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull ComponentToolbarButtonEndMoreBinding moreToolbar,
      @NonNull LinearLayout topPanel, @NonNull LinearLayout bottomPanel,
      @NonNull TextView titleText, @NonNull WidgetLoadingBinding loading,
      @NonNull EditText messageInput, @NonNull RecyclerView messagesList,
      @NonNull RelativeLayout inputPanel, @NonNull TextView sendHintText,
      @NonNull FrameLayout container, @NonNull TextView subtitleText,
      @NonNull AppBarLayout appBar, @NonNull TextView statusText, @NonNull ImageView sendButton,
      @NonNull ImageView attachButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.toolbar = toolbar;
    this.moreToolbar = moreToolbar;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.titleText = titleText;
    this.loading = loading;
    this.messageInput = messageInput;
    this.messagesList = messagesList;
    this.inputPanel = inputPanel;
    this.sendHintText = sendHintText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.appBar = appBar;
    this.statusText = statusText;
    this.sendButton = sendButton;
    this.attachButton = attachButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ScreenChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because with true inflate returns parent, and bind must
    // receive the chat layout's own root.
    View root = inflater.inflate(R.layout.screen_chat, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChatBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by name.
    int id;
    // Each failed lookup breaks to the code after this block, and id then names the absent view;
    // for example, it is R.id.message_input when the earlier views exist but that one does not.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.more_toolbar;
      View moreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moreToolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonEndMoreBinding binding_moreToolbar = ComponentToolbarButtonEndMoreBinding.bind(moreToolbar);

      id = R.id.top_panel;
      // topPanel and bottomPanel are both LinearLayout, so mixing up their ids or constructor
      // positions would compile and bind the wrong panel.
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      id = R.id.message_input;
      // Typing the local as EditText casts the found view; another type under this id raises
      // ClassCastException, not the missing-view error.
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.input_panel;
      RelativeLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.send_hint_text;
      TextView sendHintText = ViewBindings.findChildViewById(rootView, id);
      if (sendHintText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // statusText, titleText, subtitleText and sendHintText share the TextView type, so their
      // argument positions below must match the constructor exactly.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // sendButton, attachButton and backgroundImage are all ImageView, so the compiler cannot
      // catch a swapped id or argument among them.
      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      // This is reached only if all eighteen lookups succeeded. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ScreenChatBinding((ConstraintLayout) rootView, backgroundImage, binding_toolbar,
          binding_moreToolbar, topPanel, bottomPanel, titleText, binding_loading, messageInput,
          messagesList, inputPanel, sendHintText, container, subtitleText, appBar, statusText, sendButton,
          attachButton);
    }
    // Resolves the failing id to its resource name; only a break from the block above reaches this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
