/*
 * Binds item_commons_info_block, a FrameLayout with one required TextView of id text, as a
 * ViewBinding; inflate creates the layout and passes it to bind, which looks up the child and
 * builds the binding or throws.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

/**
 * Holds the views of item_commons_info_block: an info line with its icon as a compound drawable.
 */
public final class ItemCommonsInfoBlockBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemCommonsInfoBlockBinding(@NonNull android.widget.FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonsInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonsInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commons_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonsInfoBlockBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if takes the place of the labeled block used where
    // several ids are checked in turn.
    int id = R.id.text;
    TextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      // The message names the missing view by its resource name, such as package:id/text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ItemCommonsInfoBlockBinding((android.widget.FrameLayout) rootView, text);
  }
}
