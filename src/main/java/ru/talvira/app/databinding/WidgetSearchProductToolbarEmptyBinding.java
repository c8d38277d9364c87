/*
 * Binds a search toolbar layout: a back button held as a nested
 * ComponentV2ToolbarButtonStartChevronBackBinding, a title, two icons, a text input and an inner
 * ConstraintLayout. Its ids and layout come from R$id and R$layout, but the flow is the same as in
 * the other bindings: inflate builds the tree, then bind looks up six children in order and throws
 * on the first one that is missing. Unlike the inverse toolbar bindings, bind looks up no clear
 * icon.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

/**
 * The private constructor leaves bind as the only way to get an instance.
 */
public final class WidgetSearchProductToolbarEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the child found for its id by that class's own bind, so the back button's inner
   * views are checked there.
   */
  @NonNull
  public final ComponentV2ToolbarButtonStartChevronBackBinding backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final EditText searchInput;

  /**
   * A separate view from rootView: it is found as a descendant by id, while rootView is the view
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  private WidgetSearchProductToolbarEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentV2ToolbarButtonStartChevronBackBinding backButton,
      @NonNull TextView titleText, @NonNull ImageView leftIcon, @NonNull ImageView trailingIcon,
      @NonNull EditText searchInput, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.trailingIcon = trailingIcon;
    this.searchInput = searchInput;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchProductToolbarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchProductToolbarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R$layout.H6, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchProductToolbarEmptyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message after the block names the view that
    // was not found.
    int id;
    missingId: {
      id = R$id.t1;
      View backButton;
      backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The back button is bound before the other lookups, so a problem inside it is reported
      // first, by that class's bind.
      ComponentV2ToolbarButtonStartChevronBackBinding binding_backButton = ComponentV2ToolbarButtonStartChevronBackBinding.bind(backButton);

      id = R$id.r2;
      TextView titleText;
      titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.J3;
      ImageView leftIcon;
      leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R$id.L8;
      ImageView trailingIcon;
      trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R$id.yi;
      EditText searchInput;
      // The cast to EditText throws ClassCastException if the view found for this id is of another
      // type.
      searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R$id.zi;
      ConstraintLayout container;
      container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root cast to ConstraintLayout can still
      // throw.
      return new WidgetSearchProductToolbarEmptyBinding((ConstraintLayout) rootView, binding_backButton,
          titleText, leftIcon, trailingIcon, searchInput, container);
    }
    // getResourceName gives the full resource name for the failed id, and that name is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
