/*
 * Binds the v2 inverse search toolbar, exposing the same seven children under the same ids as
 * WidgetSearchProductToolbarInverseBinding but inflating its own layout resource. inflate creates
 * the view tree and calls bind, and bind also takes a tree inflated elsewhere. bind checks the
 * seven ids in a fixed order and throws on the first with no view, so a returned binding never
 * holds an empty field.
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
 * Instances come only from bind through the private constructor, and each field is final.
 */
public final class WidgetSearchProductToolbarV2InverseBinding implements ViewBinding {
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
   * Required like the other children: a layout without a view for this id fails to bind.
   */
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout container;

  private WidgetSearchProductToolbarV2InverseBinding(@NonNull ConstraintLayout rootView,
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
  public static WidgetSearchProductToolbarV2InverseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchProductToolbarV2InverseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root; any attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.widget_search_product_toolbar_v2_inverse, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchProductToolbarV2InverseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still holds the failed id for the exception.
    int id;
    missingId: {
      // The lookup order sets which id is reported: with the title and the container both missing,
      // only the title's id appears.
      id = R.id.t1;
      View backButton;
      backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Nested bind on the back-button view; a view missing inside it throws there, before the
      // remaining lookups.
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
      // A view found for this id that is not an ImageView makes the cast throw ClassCastException.
      clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.yi;
      EditText searchInput;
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

      // Runs only after all seven lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws.
      return new WidgetSearchProductToolbarV2InverseBinding((ConstraintLayout) rootView, binding_backButton,
          titleText, leftIcon, trailingIcon, clearIcon, searchInput, container);
    }
    // Builds the message from the full resource name of the id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
