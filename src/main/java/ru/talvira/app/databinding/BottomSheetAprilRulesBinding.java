/*
 * Holds typed references to the views of the bottom_sheet_april_rules layout: the included cancel
 * toolbar, a title, a subtitle, a RecyclerView of rules and a footer. inflate builds the tree from
 * the layout and hands the root to bind. bind finds the five children by id in order and returns a
 * fully set binding, or throws naming the first id that is absent.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetAprilRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton;

  /**
   * Filled from the rulesTitleText id rather than one named titleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * bind sets no adapter or layout manager on this list; it only stores the reference.
   */
  @NonNull
  public final RecyclerView rulesList;

  @NonNull
  public final TextView footerText;

  private BottomSheetAprilRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding cancelButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RecyclerView rulesList, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rulesList = rulesList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAprilRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAprilRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because false is passed; with
    // attachToParent true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_april_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAprilRulesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // cancelButton is checked first in this layout, so a tree missing both it and rulesTitleText
      // reports cancelButton.
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding, which is what the cancelButton field
      // holds.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_cancelButton = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(cancelButton);

      id = R.id.rulesTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.rulesList;
      RecyclerView rulesList = ViewBindings.findChildViewById(rootView, id);
      if (rulesList == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs a ConstraintLayout root.
      return new BottomSheetAprilRulesBinding((ConstraintLayout) rootView, binding_cancelButton,
          titleText, subtitleText, rulesList, footerText);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reads, for example, "Missing required view with ID:
    // ru.talvira.app:id/rulesList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
