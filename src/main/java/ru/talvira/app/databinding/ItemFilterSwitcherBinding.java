/*
 * Wraps an inflated item_filter_switcher layout, keeping its LinearLayout root, a SwitchCompat
 * with id switch_control and a TextView with id label. inflate creates the tree and bind looks up
 * both children in turn. If either child is absent, bind throws a NullPointerException naming the
 * first id it could not find.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemFilterSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchCompat switchControl;

  /**
   * Here switchControl comes before label, unlike the field declarations. This matches the lookup
   * order in bind, so arguments must be passed in that order.
   */
  private ItemFilterSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchControl, @NonNull TextView label) {
    this.rootView = rootView;
    this.switchControl = switchControl;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSwitcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // switch_control is searched first. If it and label are both missing, the message names
      // switch_control.
      id = R.id.switch_control;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemFilterSwitcherBinding((LinearLayout) rootView, switchControl, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
