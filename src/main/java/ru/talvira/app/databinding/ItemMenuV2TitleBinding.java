/*
 * Binds the item_menu_v2_title row, whose only required child is a title text under a LinearLayout
 * root. inflate creates the row, optionally adds it to parent, and then delegates to bind. bind
 * returns a holder or throws a NullPointerException naming menu_item_title.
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
 * Binding for item_menu_v2_title: one row of the menu list.
 */
public final class ItemMenuV2TitleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  /**
   * The one child this row requires, looked up by menu_item_title.
   */
  @NonNull
  public final android.widget.TextView titleText;

  private ItemMenuV2TitleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuV2TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuV2TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. Adding the row happens afterwards and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_v2_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuV2TitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only error bind can report by id is a missing menu_item_title. A
    // root that is not a LinearLayout still fails at the cast.
    missingId: {
      id = R.id.menu_item_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new ItemMenuV2TitleBinding((android.widget.LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
