/*
 * Turns an inflated item_menu_v2_label row into a holder with typed references to its icon, label
 * and counter. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It either returns a fully filled holder or throws, naming the first id it could not find.
 * The holder keeps no other state, so callers only read its public fields and getRoot.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for item_menu_v2_label: one row of the menu list.
 */
public final class ItemMenuV2LabelBinding implements ViewBinding {
  /**
   * The row's root view. bind casts whatever view it is given to LinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView labelText;
  @NonNull
  public final android.widget.TextView counter;

  private ItemMenuV2LabelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView iconView, @NonNull android.widget.TextView labelText, @NonNull android.widget.TextView counter) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
    this.counter = counter;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2LabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuV2LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params, but it does not attach the row. The
    // row is added below only when attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_menu_v2_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuV2LabelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so after a break it names the missing view. For example,
    // if menu_item_label is absent, the search stops there and menu_item_counter is never looked
    // up.
    missingId: {
      id = R.id.menu_item_icon;
      android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.menu_item_label;
      android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.menu_item_counter;
      android.widget.TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      return new ItemMenuV2LabelBinding((android.widget.LinearLayout) rootView, iconView, labelText, counter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
