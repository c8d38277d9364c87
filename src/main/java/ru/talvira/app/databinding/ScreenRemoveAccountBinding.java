/*
 * Binds the account removal screen: a constraint root holding a back-toolbar include, title and
 * subtitle texts, a text input with its wrapper, a placeholder view and a frame container. Both
 * inflate overloads route into bind. bind looks up seven views by id in field order and either
 * builds the binding with all of them or throws on the first one that is absent.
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

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type that carries the placeholder id satisfies the lookup.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBack;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view whose id is description_text, so layout edits must keep that id, not one
   * matching this field name.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final EditTextWrapper inputWrapper;

  @NonNull
  public final FrameLayout container;

  private ScreenRemoveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholder, @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBack,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextInputEditText inputText, @NonNull EditTextWrapper inputWrapper,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.toolbarBack = toolbarBack;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputText = inputText;
    this.inputWrapper = inputWrapper;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent to take layout params from, and the root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root get layout params sized for
    // parent without joining it. The separate addView attaches it only on request, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.screen_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRemoveAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // The include's root is handed to its own binding class, which resolves the views inside it,
      // and the result is kept rather than the raw view.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBack);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.input_text;
      // findChildViewById is generic, so a view with this id but of another type fails at this
      // assignment with ClassCastException, not with the missing-view error below.
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.input_wrapper;
      // The wrapper is looked up on its own, separately from the input, so removing either id from
      // the layout breaks binding.
      EditTextWrapper inputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputWrapper == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The unchecked cast requires the layout root
      // to be a ConstraintLayout.
      return new ScreenRemoveAccountBinding((ConstraintLayout) rootView, placeholder,
          binding_toolbarBack, titleText, subtitleText, inputText, inputWrapper, container);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
