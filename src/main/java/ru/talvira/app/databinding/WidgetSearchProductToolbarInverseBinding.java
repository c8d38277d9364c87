/*
 * Binds the inverse search toolbar: a nested back-button binding, a title, three ImageViews, an
 * EditText and an inner ConstraintLayout under a ConstraintLayout root. It is used on its own
 * through inflate and also nested in WidgetSearchProductToolbarAppbarlayoutInverseBinding, which
 * passes the child it found to bind. bind checks seven ids in order and throws on the first that
 * has no view, with that id's name in the message.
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

import ru.talvira.app.R;

/**
 * The constructor is private and its only caller is bind, so all eight final fields are set once
 * from lookups that succeeded.
 */
public final class WidgetSearchProductToolbarInverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentV2ToolbarButtonStartChevronBackBinding backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView trailingIcon;

  /**
   * A third ImageView, looked up right after the trailing icon; a layout without it fails to bind.
   */
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout container;

  private WidgetSearchProductToolbarInverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentV2ToolbarButtonStartChevronBackBinding backButton,
      @NonNull TextView titleText, @NonNull ImageView leftIcon, @NonNull ImageView trailingIcon,
      @NonNull ImageView clearIcon, @NonNull EditText searchInput,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.trailingIcon = trailingIcon;
    this.clearIcon = clearIcon;
    this.searchInput = searchInput;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchProductToolbarInverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchProductToolbarInverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root that bind needs; the parent only supplies layout params
    // at this point.
    View root = inflater.inflate(R.layout.widget_search_product_toolbar_inverse, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchProductToolbarInverseBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so it names the view that was missing when the block is
    // left early.
    int id;
    missingId: {
      // First of seven lookups. For example, if the back button and the search input are both
      // missing, the message names only the back button's id.
      id = R.id.t1;
      View backButton;
      backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The nested bind can itself throw for a view missing inside the back button before the
      // title lookup runs.
      ComponentV2ToolbarButtonStartChevronBackBinding binding_backButton = ComponentV2ToolbarButtonStartChevronBackBinding.bind(backButton);

      id = R.id.r2;
      TextView titleText;
      titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.J3;
      ImageView leftIcon;
      leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.L8;
      ImageView trailingIcon;
      trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.M8;
      ImageView clearIcon;
      clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.yi;
      EditText searchInput;
      // A view with this id that is not an EditText makes the cast throw ClassCastException, which
      // bypasses the missing-id message.
      searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.zi;
      ConstraintLayout container;
      container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root is reported only after all seven
      // children were found.
      return new WidgetSearchProductToolbarInverseBinding((ConstraintLayout) rootView, binding_backButton,
          titleText, leftIcon, trailingIcon, clearIcon, searchInput, container);
    }
    // Reached only by a break; getResourceName converts the failed id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
