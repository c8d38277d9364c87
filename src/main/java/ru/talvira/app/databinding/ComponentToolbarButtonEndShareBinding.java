/*
 * Wraps component_toolbar_button_end_share, whose single view is an ImageView, as a ViewBinding;
 * inflate creates that view, and bind checks it for null, casts it and stores it as the root.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

/**
 * The share button at the end of a toolbar; screens include it and bind it from the
 * included view.
 */
public final class ComponentToolbarButtonEndShareBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ComponentToolbarButtonEndShareBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentToolbarButtonEndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned, not the parent, because attachToParent is passed as false
    // here; attaching happens separately just below.
    View root = inflater.inflate(R.layout.component_toolbar_button_end_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentToolbarButtonEndShareBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException naming rootView instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ComponentToolbarButtonEndShareBinding((ImageView) rootView);
  }
}
