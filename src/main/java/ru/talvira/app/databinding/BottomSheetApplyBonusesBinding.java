/*
 * Holds typed references to the views of the bottom_sheet_apply_bonuses layout: a slider, an
 * amount field, several text views, a Flow helper and an included cancel toolbar. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find. Callers then reach views through the public final
 * fields, and getRoot gives the top ConstraintLayout.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ru.talvira.app.R;

public final class BottomSheetApplyBonusesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * Holds a binding for the included toolbar rather than a plain view, so its own views are
   * reached through this object's fields.
   */
  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView subtitleText;

  private BottomSheetApplyBonusesBinding(@NonNull ConstraintLayout rootView, @NonNull Slider slider,
      @NonNull FrameLayout frameLayout, @NonNull EditText amountEdit,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView hintText,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton,
      @NonNull Flow flow, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.slider = slider;
    this.frameLayout = frameLayout;
    this.amountEdit = amountEdit;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.cancelButton = cancelButton;
    this.flow = flow;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApplyBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApplyBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the layout root itself instead
    // of the parent, while a non-null parent still supplies the root's layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_apply_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApplyBonusesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this order: if slider and amountEdit are both absent, only slider is
      // reported.
      id = R.id.slider;
      // The generic lookup takes its type from this assignment, so a view of another class under
      // this id fails with a ClassCastException.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.amountEdit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The found view is wrapped by the nested binding before the lookups go on.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_cancelButton = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(cancelButton);

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new BottomSheetApplyBonusesBinding((ConstraintLayout) rootView, slider, frameLayout,
          amountEdit, contentLayout, valueText, labelText, hintText, binding_cancelButton, flow,
          subtitleText);
    }
    // The name has the form package:type/entry, for example ru.talvira.app:id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a returned binding never has a null field, so callers can use each
    // @NonNull field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
