/*
 * Gives typed access to the item_auth_separator layout. inflate builds the view tree and hands its
 * root to bind. bind finds separator_text among the root's descendants, or reports it missing with
 * its resource name, and only then casts the root.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for layout item_auth_separator: a ConstraintLayout root with separatorText under id separator_text.
 */
public final class ItemAuthSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView separatorText;

  private ItemAuthSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView separatorText) {
    this.rootView = rootView;
    this.separatorText = separatorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and not parent. addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_auth_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthSeparatorBinding bind(@NonNull View rootView) {
    int id = R.id.separator_text;
    // Only descendants of rootView are searched. A match that is not a TextView throws
    // ClassCastException at this assignment.
    TextView separatorText = ViewBindings.findChildViewById(rootView, id);
    if (separatorText == null) {
      // getResourceName gives the package:type/entry form, so the message ends in
      // id/separator_text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found; a non-ConstraintLayout root throws
    // ClassCastException here.
    return new ItemAuthSeparatorBinding((ConstraintLayout) rootView, separatorText);
  }
}
