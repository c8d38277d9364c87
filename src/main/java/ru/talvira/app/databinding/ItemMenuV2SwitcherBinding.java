/*
 * Binds the item_menu_v2_switcher row, which has an icon, a title and a SwitchCompat toggle. The
 * inflate overloads create the row and pass it to bind. bind resolves the three children in a
 * fixed order and stops at the first one missing, so the holder is built only when every field can
 * be filled. Reading or changing the toggle's state is left to the caller.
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
 * Binding for item_menu_v2_switcher: one row of the menu list.
 */
public final class ItemMenuV2SwitcherBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView titleText;
  /**
   * Looked up last, by menu_item_switcher. The lookup's result is assigned to a SwitchCompat
   * variable, so the view found under that id must be a SwitchCompat.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switcher;

  private ItemMenuV2SwitcherBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView iconView, @NonNull android.widget.TextView titleText, @NonNull androidx.appcompat.widget.SwitchCompat switcher) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2SwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuV2SwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only if attachToParent is true. That order
    // keeps parent's layout params while leaving the attach choice to the caller.
    View root = inflater.inflate(R.layout.item_menu_v2_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuV2SwitcherBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception message names whichever view was missing.
    // For example, a row without the switch gives a message naming menu_item_switcher.
    missingId: {
      id = R.id.menu_item_icon;
      android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.menu_item_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.menu_item_switcher;
      androidx.appcompat.widget.SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }
      // Reached only when the icon, title and switch were all found.
      return new ItemMenuV2SwitcherBinding((android.widget.LinearLayout) rootView, iconView, titleText, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
