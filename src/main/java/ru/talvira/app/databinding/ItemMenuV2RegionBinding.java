/*
 * Wraps an inflated item_menu_v2_region row so its two text views can be reached as fields.
 * inflate builds the row and hands it to bind. bind resolves the views by id and throws a
 * NullPointerException that names the first absent id. Nothing is cached, so each bind call
 * searches the row again.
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
 * Binding for item_menu_v2_region: one row of the menu list.
 */
public final class ItemMenuV2RegionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  /**
   * Filled from the view with id menu_item_region.
   */
  @NonNull
  public final android.widget.TextView titleView;
  /**
   * Filled from the view with id menu_item_title.
   */
  @NonNull
  public final android.widget.TextView selectionText;

  private ItemMenuV2RegionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView selectionText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.selectionText = selectionText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2RegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuV2RegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the inflater uses parent only for
    // layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_menu_v2_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuV2RegionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run menu_item_region first, then menu_item_title. A missing view breaks out with id
    // still set to it, and the code after the block turns that id into its resource name for the
    // message.
    missingId: {
      id = R.id.menu_item_region;
      android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.menu_item_title;
      android.widget.TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }
      return new ItemMenuV2RegionBinding((android.widget.LinearLayout) rootView, titleView, selectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
