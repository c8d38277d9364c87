/*
 * Wraps an already inflated sign-in layout so its children can be reached as typed, final fields
 * instead of repeated findViewById calls. Both inflate overloads build the view tree and pass it
 * to bind, and a caller that already has the tree can call bind directly. bind resolves every
 * child once and returns one instance. If any expected child is absent, bind throws instead of
 * returning a partial binding, so every public field is non-null once an instance exists.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;

public final class ScreenSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toolbar is held as the binding of its included layout rather than as a plain view, so its
   * own children are reached through that binding's fields.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final EditTextWrapper inputWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final PhoneEditBox phoneEditBox;

  @NonNull
  public final EditTextWrapper codeWrapper;

  private ScreenSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextInputEditText textInput, @NonNull EditTextWrapper inputWrapper,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText,
      @NonNull FrameLayout buttonContainer, @NonNull PhoneEditBox phoneEditBox,
      @NonNull EditTextWrapper codeWrapper) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.textInput = textInput;
    this.inputWrapper = inputWrapper;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.buttonContainer = buttonContainer;
    this.phoneEditBox = phoneEditBox;
    this.codeWrapper = codeWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind; bind only succeeds when that root is really a
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ScreenSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params for the
    // root from that parent without adding it yet. Attachment, if asked for, happens on the next
    // line, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignInBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id names the view
    // that was not found. Lookups run in field order and the first gap wins: with both
    // progress_bar and code_wrapper absent, the error names progress_bar.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is passed to the included layout's own binding, whose fields then reach
      // into that layout.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.input_wrapper;
      EditTextWrapper inputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.phone_edit_box;
      PhoneEditBox phoneEditBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditBox == null) {
        break missingId;
      }

      id = R.id.code_wrapper;
      EditTextWrapper codeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (codeWrapper == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even when all children were found.
      return new ScreenSignInBinding((ConstraintLayout) rootView, binding_toolbar, contentLayout,
          titleText, textInput, inputWrapper, progressBar, subtitleText, buttonContainer,
          phoneEditBox, codeWrapper);
    }
    // Turns the numeric id back into its resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
