/*
 * Binds the password restore screen: a constraint root with a back-toolbar include, a subtitle, a
 * message text, a frame container, and a phone input inside a wrapper. Either inflate overload
 * ends in bind, which looks up six child views by id in field order. bind returns a complete
 * binding or throws on the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;

public final class ScreenRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBack;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as the app's PhoneEditBox, so the view with id phone_input must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final PhoneEditBox phoneInput;

  /**
   * Filled from the view with id phone_wrapper, so the field name and the layout id differ.
   */
  @NonNull
  public final EditTextWrapper inputWrapper;

  private ScreenRestorePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBack,
      @NonNull TextView subtitle, @NonNull TextView messageText, @NonNull FrameLayout container,
      @NonNull PhoneEditBox phoneInput, @NonNull EditTextWrapper inputWrapper) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.subtitle = subtitle;
    this.messageText = messageText;
    this.container = container;
    this.phoneInput = phoneInput;
    this.inputWrapper = inputWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root comes back detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent is used only to build layout params. addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRestorePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, a
    // layout lacking message_text leaves id at R.id.message_text.
    missingId: {
      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // The include's root is passed to its own binding class, which resolves the back button
      // views inside it.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBack);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.phone_input;
      PhoneEditBox phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_wrapper;
      EditTextWrapper inputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputWrapper == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The unchecked cast requires a ConstraintLayout
      // root.
      return new ScreenRestorePasswordBinding((ConstraintLayout) rootView, binding_toolbarBack,
          subtitle, messageText, container, phoneInput, inputWrapper);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
