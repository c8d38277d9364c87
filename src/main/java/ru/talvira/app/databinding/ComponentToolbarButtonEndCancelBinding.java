/*
 * Wraps component_toolbar_button_end_cancel, whose root is an ImageView, as a ViewBinding; inflate
 * creates the view and passes it to bind, which casts it and builds the binding.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * The toolbar's closing cross (component_toolbar_button_end_cancel); the root is the button.
 */
public final class ComponentToolbarButtonEndCancelBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ComponentToolbarButtonEndCancelBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentToolbarButtonEndCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentToolbarButtonEndCancelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the ImageView layout params of
    // the parent's type while returning the ImageView, not the parent; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.component_toolbar_button_end_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentToolbarButtonEndCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 0;
      if (false) break missingId;
      // The block returns here on every call, casting the root to ImageView; a root of another
      // type throws ClassCastException.
      return new ComponentToolbarButtonEndCancelBinding((ImageView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
